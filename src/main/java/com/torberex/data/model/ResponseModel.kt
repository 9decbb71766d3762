/*
 * A memberless marker interface that narrows DataModel to a response subtype, so response classes
 * can be handled as one group.
 */
package com.torberex.data.model

interface ResponseModel: DataModel
