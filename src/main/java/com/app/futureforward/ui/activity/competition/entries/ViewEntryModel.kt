/*
 * Request body naming a competition plus paging values, defaulting to 10 items on page 1.
 */
package com.app.futureforward.ui.activity.competition.entries

import com.google.gson.annotations.SerializedName

data class ViewEntryModel(

    @SerializedName("competition_id")
    val competitionId: String? = null,

    @SerializedName("limit")
    val limit: Int = 10,
    @SerializedName("page")
    val page: Int = 1
)
