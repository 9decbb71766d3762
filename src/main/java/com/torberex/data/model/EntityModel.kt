/*
 * A marker interface with no members that narrows DataModel to a separate entity subtype that
 * implementers can be grouped under.
 */
package com.torberex.data.model

interface EntityModel : DataModel
