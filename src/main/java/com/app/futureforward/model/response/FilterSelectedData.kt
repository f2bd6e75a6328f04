/*
 * Holds one filter's id, name and chosen values, plus two mutable selection flags that default to
 * false.
 */
package com.app.futureforward.model.response

import java.util.ArrayList

data class FilterSelectedData(
    var id: String,
    var name: String,
    var values: ArrayList<SelectedList>,
    var isSelected: Boolean = false,
    var is_attribute_Selected: Boolean = false
)
