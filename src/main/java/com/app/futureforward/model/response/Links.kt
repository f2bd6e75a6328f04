/*
 * Groups decoded link entries by their JSON relation key; both each list and each element inside
 * it may be null, so readers must check both levels.
 */
package com.app.futureforward.model.response

import com.google.gson.annotations.SerializedName

data class Links(

	@SerializedName("replies")
	val replies: List<RepliesItem?>? = null,

	@SerializedName("author")
	val author: List<AuthorItem?>? = null,

	@SerializedName("about")
	val about: List<AboutItem?>? = null,

	@SerializedName("self")
	val self: List<SelfItem?>? = null,

	@SerializedName("collection")
	val collection: List<CollectionItem?>? = null
)
