/*
 * A LinearLayoutManager with predictive item animations turned off; both constructors only pass
 * their arguments to the matching parent constructor.
 */
package com.app.futureforward.ui.activity.competition.location

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager

class NpaLLayoutManager: LinearLayoutManager {

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {}

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout) {}

    /**
     * With false, RecyclerView skips predictive animations, so item changes animate without them.
     */
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }

}
