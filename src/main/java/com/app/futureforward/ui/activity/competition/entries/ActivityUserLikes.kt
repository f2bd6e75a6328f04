/*
 * Shows the users who liked one post, fetched with the signed-in user's access token. On create,
 * the layout is bound and a CompetitionViewModel is built directly around a UserViewModel taken
 * from ViewModelProviders. The observers on responseLikeUsers and throwable are attached before
 * GetUserLikes is called, and the result or error then comes back through them. An empty like list
 * swaps the list view for a no-users text. Otherwise the list is handed to AdapterUserLikes.
 */
package com.app.futureforward.ui.activity.competition.entries

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.app.futureforward.R
import com.app.futureforward.adapter.AdapterUserLikes
import com.app.futureforward.databinding.ActivityUserLikesBinding
import com.app.futureforward.model.response.ResponseUserLikes
import com.app.futureforward.model.response.ResponseUserLikes.PostDetails.Totallike
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.ui.activity.competition.CompetitionViewModel
import com.app.futureforward.utils.ErrorUtil
import com.app.futureforward.utils.SharedPreferenceUtils

class ActivityUserLikes : BaseActivity() {
    lateinit var binding: ActivityUserLikesBinding
    var comp_id = ""
    var postId = ""
    var listLikes = ArrayList<Totallike>()
    private var mPref: SharedPreferenceUtils? = null
    lateinit var viewModel: CompetitionViewModel
    lateinit var viewModelUser: UserViewModel
    lateinit var activity: Activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_user_likes
        )
        iniT()
    }

    private fun iniT() {
        mPref = SharedPreferenceUtils.getInstance(this)
        homestatus()
        activity = this
        viewModelUser = ViewModelProviders.of(this).get(
            UserViewModel::class.java
        )
        // This is built with a constructor rather than a provider, so each onCreate makes a new
        // instance.
        viewModel = CompetitionViewModel(resources.getString(R.string.tvcompetition),viewModelUser,(this as BaseActivity))
        binding.viewModel = viewModel


        // The launching Intent must carry a postId extra; without it this throws a
        // NullPointerException.
        postId = intent.getStringExtra("postId")!!
        myobservers()


        // This needs a user in the UserViewModel, because a null userData throws before the
        // request is sent.
        viewModel.GetUserLikes(viewModelUser.userData!!.access_token,postId)


    }
    private fun myobservers() {
        viewModel.responseLikeUsers.observe(this, object : Observer<ResponseUserLikes?>{
            override fun onChanged(t: ResponseUserLikes?) {
                // Each emission replaces the whole list, and a null response throws here.
                listLikes = t!!.post_details.totallikes

                // Returning early keeps whatever adapter the list view already had.
                if (listLikes.size == 0)
                {
                    binding.tvNousers.visibility= View.VISIBLE
                    binding.rvUserLikes.visibility= View.GONE
                    return
                }
                binding.tvNousers.visibility= View.GONE
                binding.rvUserLikes.visibility= View.VISIBLE
                // Each response builds a new adapter instead of updating the old one.
                binding.rvUserLikes.adapter=AdapterUserLikes(this@ActivityUserLikes,listLikes)

            }
        })





        viewModel.throwable.observe(this, object :
            Observer<Throwable?> {
            override fun onChanged(t: Throwable?) {
                // The error is shown against the llCompetitionView container, found by id in the
                // current layout.
                ErrorUtil.handlerGeneralError(this@ActivityUserLikes,findViewById<LinearLayout>(R.id.llCompetitionView)
                    , t!!)
            }
        })

    }
}
