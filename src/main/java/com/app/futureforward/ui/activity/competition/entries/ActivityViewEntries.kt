/*
 * Shows a competition's entries in a paged list, with the user's own entry pinned under a "My
 * Post" header above an "Other Posts" header. Setup builds the view model, registers the
 * observers, then requests page 1; each response observer changes listEntries, which the adapter
 * shares, and then asks the RecyclerView to redraw. Results returned from other screens (request
 * codes 3, 4 and 1005) refetch the own entry, drop the two top rows, or update a post's comment
 * count. Back press opens the competition details screen instead of only closing this one.
 */
package com.app.futureforward.ui.activity.competition.entries

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.app.futureforward.R
import com.app.futureforward.adapter.AdapterViewEntries
import com.app.futureforward.databinding.ActivityViewEntriesBinding
import com.app.futureforward.model.response.ResponseLikePost
import com.app.futureforward.model.response.ResponseViewEntries
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.ui.activity.competition.ActivityCompetitionDetails
import com.app.futureforward.ui.activity.competition.location.NpaLLayoutManager
import com.app.futureforward.ui.listener.PaginationListener
import com.app.futureforward.utils.ErrorUtil
import com.app.futureforward.utils.SharedPreferenceUtils
import com.volokh.danylo.hashtaghelper.HashTagHelper

/**
 * Implements Runnable so the activity itself can be posted to the RecyclerView and run later to
 * notify row removals.
 */
class ActivityViewEntries : BaseActivity() , AdapterViewEntries.LikepostListener , Runnable {

    lateinit var binding: ActivityViewEntriesBinding
    lateinit var viewModelUser: UserViewModel
    lateinit var viewModel: ViewEntriesModel
    private var mPref: SharedPreferenceUtils? = null
    var mTextHashTagHelper: HashTagHelper? = null
    lateinit var activity: Activity
    /**
     * Stays 1 until the pagination listener asks for a later page; the entries observer adds
     * headers only while it is 1.
     */
    var page_ = 1
    var userId: String = ""
    var comp_id: String = ""
    /**
     * Holds header Strings and CompetitionParticipant rows and is passed to the adapter by
     * reference. When an own entry is pinned, index 0 is the "My Post" header and index 1 is the
     * entry, and code below removes or replaces those indexes directly.
     */
    var listEntries: ArrayList<Any> = ArrayList()
    /**
     * Collects every unblocked own post from every page; only its first element is ever placed in
     * the list.
     */
    var selfPostList: ArrayList<ResponseViewEntries.CompetitionParticipant> =
        ArrayList()
    var compName: String = ""
    val MyPost = "My Post"
    /**
     * Each response observer resets this; the delete branch of onActivityResult reads it to choose
     * how to show the participate view.
     */
    var isCompetitionExpired =false
    var like=0
    var totalItems: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_entries)
        iniT()
    }

    /**
     * observers() must run after viewModel is assigned, because reading an unset lateinit property
     * throws. Only then is the first page requested, so its response reaches a registered
     * observer.
     */
    private fun iniT() {
        mPref=SharedPreferenceUtils.getInstance(this)

        homestatus()
        activity = this
        viewModelUser = ViewModelProviders.of(this).get(UserViewModel::class.java)
        viewModel=ViewEntriesModel(this.resources.getString(R.string.tvcompetition), viewModelUser, this)
        binding.viewModel = viewModel
        // Throws if no user data is stored.
        userId = viewModelUser.userData!!._id

        observers()
        if (intent.hasExtra("compName")) {
            compName = intent.getStringExtra("compName")!!
        }
        // If there is no comp_id, no first page is requested and later pages are requested with an
        // empty id.
        if (intent.hasExtra("comp_id")) {
            comp_id = intent.getStringExtra("comp_id")!!
            viewModel.GetViewEntriesAPI(
                viewModelUser!!.getUserData()!!.access_token,
                ViewEntryModel(comp_id, page = page_)
            )
        }
        binding.rvEntries.layoutManager =
            NpaLLayoutManager(this, RecyclerView.VERTICAL, false)
        // The adapter gets the same listEntries instance, so the changes below appear after the
        // notify calls.
        val viewEntriesAdapter =
            AdapterViewEntries(this, activity as ActivityViewEntries, listEntries, this)
        viewEntriesAdapter.setHasStableIds(true)
        binding.rvEntries.setItemViewCacheSize(20)
        binding.rvEntries.adapter = viewEntriesAdapter
        binding.rvEntries.isNestedScrollingEnabled = false
        // Saves the requested page in page_, so the observer knows a later page is being appended.
        binding.rvEntries.addOnScrollListener(object : PaginationListener(binding.rvEntries.layoutManager as NpaLLayoutManager) {
            override fun onLoadMore(current_page: Int, totalItemCount: Int, view: RecyclerView) {
                page_ = current_page

                viewModel.GetViewEntriesAPI(
                    viewModelUser!!.getUserData()!!.access_token,
                    ViewEntryModel(comp_id, page = current_page)
                )
                Log.e("Paginate", "Pageno-- $current_page" + ",  TotalItem--  " + totalItemCount)
            }
        })
    }


    private fun observers() {
        viewModel.responseGetViewEntries.observe(this, Observer { response: ResponseViewEntries ->
            totalItems = response.totalItems!!
            // endDate is in seconds, so it is multiplied by 1000 to compare it with the clock in
            // milliseconds.
            isCompetitionExpired= response.endDate!!.toLong() * 1000 < System.currentTimeMillis()
            val responseList = response.competitionParticipants
            // pos ends as the index, within this page, of the last unblocked own post, or -1 if
            // there is none.
            var pos = -1
            listEntries.addAll(responseList!!)
            responseList.forEachIndexed { index, list ->
                if (list.isblock != 1 && list.own_post == 1) {
                    selfPostList.add(list)
                    pos = index
                }
            }

            // On the first load listEntries started empty, so an index in the page is also an
            // index in the list. The own post is taken out so it can be put back at the top. For
            // example, with an own post at index 3 of 10, it is removed, then "My Post" goes to 0,
            // the post to 1 and "Other Posts" to 2.
            if (page_ == 1) {
                if (pos != -1)
                    listEntries.removeAt(pos)

                if (response.is_participate == 1) {
                    if (pos != -1) {
                        if (selfPostList.isNotEmpty()) {
                            listEntries.add(0, MyPost)
                            listEntries.add(1, selfPostList.get(0))
                        }
                    }
                    // "Other Posts" goes after the "My Post" header (0) and the own post (1) when
                    // they were added, otherwise at the top.
                    listEntries.add(if (pos != -1 && selfPostList.isNotEmpty()) 2 else 0, "Other Posts")
                } else {
                    // Non-participants only get the "Other Posts" header.
                    listEntries.add(0, "Other Posts")
                }
            }
            // The adapter is notified 50 ms later through a post, not during this callback.
            binding.rvEntries.postDelayed({
                binding.rvEntries.adapter?.notifyDataSetChanged()
            }, 50)

            // A list made only of Strings holds headers and no entries.
            if (selfPostList.size == 0 && listEntries.all { it is String }) {
                binding.tvNopost.visibility = View.VISIBLE
            }
            // The participate prompt shows only if the user has not joined, is not blocked and the
            // competition has not ended; otherwise the no-post text is hidden as well.
            if(response.is_participate != 1 && response.isblock != 1 && !isCompetitionExpired){
                    binding.tvparticipate.visibility = View.VISIBLE
            }
            else{
                binding.tvNopost.visibility = View.GONE
                binding.tvparticipate.visibility = View.GONE
            }


            if (listEntries.all { it is String }) {
                binding.rvEntries.visibility = View.GONE
            } else {
                binding.tvNopost.visibility = View.GONE
                binding.rvEntries.visibility = View.VISIBLE
            }
        }
        )
        // Handles the refetched own entry: adds the "My Post" header at 0 if it is missing, then
        // inserts the entry at 1.
        viewModel.responseGetMyEntries.observe(this, Observer { response: ResponseViewEntries ->
            isCompetitionExpired= response.endDate!!.toLong() * 1000 < System.currentTimeMillis()
            val responseList = response.competitionParticipants
            if (!responseList!!.isEmpty()) {
                if ((listEntries[0] as? String ?: "") != MyPost) {
                    listEntries.add(0, MyPost)
                }
                if(response.is_participate != 1 && response.isblock != 1 && !isCompetitionExpired){
                    binding.tvparticipate.visibility = View.VISIBLE
                }
                else{
                    binding.tvNopost.visibility = View.GONE
                    binding.tvparticipate.visibility = View.GONE
                }
                listEntries.add(1, responseList.get(0))
                binding.tvNopost.visibility = View.GONE
                binding.rvEntries.visibility = View.VISIBLE


                // Waits 200 ms, notifies the two inserted rows and a full refresh, then scrolls to
                // the top so the new entry shows.
                binding.rvEntries.postDelayed({
                    binding.rvEntries.adapter?.notifyItemRangeInserted(0,2)
                    binding.rvEntries.adapter?.notifyDataSetChanged()
                    binding.rvEntries.smoothScrollToPosition(0)
                }, 200)
            }
        }
        )
        // Replaces whatever is at index 1 with the edited entry, which takes the own post to be
        // there.
        viewModel.responseEditMyEntries.observe(this, Observer { response: ResponseViewEntries ->
            isCompetitionExpired= response.endDate!!.toLong() * 1000 < System.currentTimeMillis()
            val responseList = response.competitionParticipants
            if (!responseList!!.isEmpty()) {
                listEntries.removeAt(1)
                listEntries.add(1, responseList.get(0))
                binding.rvEntries.postDelayed({
                    binding.rvEntries.adapter?.notifyItemChanged(1)
                }, 200)
            }
            if(response.is_participate != 1 && response.isblock != 1 && !isCompetitionExpired){
                binding.tvparticipate.visibility = View.VISIBLE
            }
            else{
                binding.tvNopost.visibility = View.GONE
                binding.tvparticipate.visibility = View.GONE
            }

        }
        )
        viewModel.throwable.observe(this, Observer { throwable ->
            ErrorUtil.handlerGeneralError(this, findViewById<LinearLayout>(R.id.llCompetitionView), throwable)
        })

        // A like response does not change listEntries; it only redraws every row.
        viewModel.responselikePost.observe(this,
            Observer { response: ResponseLikePost ->
                binding.rvEntries.adapter?.notifyDataSetChanged()

            })




    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // Request 3 with a result refetches only the own entry for page 1 and passes the request
        // code on to the view model.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK && intent != null) {
            viewModel.GetMyEntriesAPI(
                requestCode,
                viewModelUser!!.getUserData()!!.access_token,
                ViewEntryModel(comp_id, 1, page = 1)
            )
        }

        // Request 4 returns either a delete flag or an edit, which is handled by refetching the
        // own entry.
        if (requestCode == 4 && resultCode == Activity.RESULT_OK && intent != null) {
            var isDel = intent.getBooleanExtra("isDel", false)
            if (isDel) {
                // After a delete, the participate view is shown again while the competition runs
                // and made invisible once it has ended.
                binding.tvparticipate.visibility = View.GONE
                if(!isCompetitionExpired) {
                    binding.tvparticipate.visibility = View.VISIBLE
                }
                else
                    binding.tvparticipate.visibility = View.INVISIBLE
                // Index 1 is removed before index 0; removing 0 first would move the own post to
                // 0, and the second removal would hit the wrong row.
                listEntries.removeAt(1)
                listEntries.removeAt(0)
                // Posts this activity as a Runnable, so run() notifies the adapter of the removal
                // once layout allows it.
                binding.rvEntries.postDelayed(this, 200)
            } else {
                viewModel.GetMyEntriesAPI(
                    requestCode,
                    viewModelUser.getUserData()!!.access_token,
                    ViewEntryModel(comp_id, 1, page = 1)
                )
            }
        }

        if(requestCode == 1005 && resultCode == Activity.RESULT_OK){
            val postId = intent?.getStringExtra("postId")
            val totalComment = intent?.getIntExtra("comments",0)

            // Looks up the post by id in the view model's map; nothing changes if the id or the
            // count is missing.
            val obj = viewModel.postMapData!![postId]
            if (obj != null && totalComment != null) {
                val arraylist: ArrayList<ResponseViewEntries.CompetitionParticipant.Totalcomment?> = ArrayList()
                // Only the size of the new list carries the count, and every element is null. For
                // example, comments = 3 gives [null, null, null].
                for(i in 0 until totalComment!!){
                    arraylist.add(null)
                }
                obj.totalcomment=arraylist as List<ResponseViewEntries.CompetitionParticipant.Totalcomment>
            }
           binding.rvEntries.adapter?.notifyDataSetChanged()
        }

    }

    /**
     * Only sends the like request; the redraw happens in the responselikePost observer.
     */
    override fun onClickLike(postId: String) {
        viewModel.LikePost(viewModelUser.getUserData()!!.access_token, comp_id, postId)
    }

    /**
     * Starts the details screen with this competition's id and name, then finishes this activity.
     */
    override fun onBackPressed() {
        val intent = Intent(this, ActivityCompetitionDetails::class.java)
        intent.putExtra("competition_id", comp_id)
        intent.putExtra("compName", compName)
        startActivity(intent)
        finish()
    }

    // Retries until the RecyclerView is not computing a layout, then drops the own-post header rows
    override fun run() {
        if (!binding.rvEntries.isComputingLayout) {
            // The two rows are already gone from listEntries, so this reports their removal and
            // then does a full refresh 50 ms later. With fewer than two rows, it only does a full
            // refresh.
            if ((binding.rvEntries.adapter?.itemCount ?: 0) >= 2) {
                binding.rvEntries.adapter?.notifyItemRangeRemoved(0, 2)
                binding.rvEntries.postDelayed({
                    binding.rvEntries.adapter?.notifyDataSetChanged()
                },50)
            } else {
                binding.rvEntries.adapter?.notifyDataSetChanged()
            }
        } else {
            // While the RecyclerView is computing a layout, it tries again every 100 ms.
            binding.rvEntries.postDelayed(this, 100)
        }
    }

}
