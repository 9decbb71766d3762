/*
 * Groups a profile's qualification details read from JSON, with keys bound through Gson
 * SerializedName.
 */
package com.torberex.entity.profile

import com.torberex.entity.RelatedField
import com.google.gson.annotations.SerializedName

/**
 * works is one object and skill is one string; every other property is a list.
 */
data class Qualification(
	@SerializedName("ones_fields") val relatedFields: List<RelatedField>,
	@SerializedName("works") val works: Works,
	@SerializedName("certificates") val certificates: List<Certificate>,
	@SerializedName("abroad") val abroads: List<Abroad>,
	@SerializedName("education") val educations: List<Education>,
	@SerializedName("skill") val skill: String
)
