/*
 * Binds product entries into RecyclerView rows drawn as grid cards or list cards. The choice is
 * made by the adapter-wide `type`, which getItemViewType returns for every position, so all rows
 * share one layout at a time. onCreateViewHolder picks the holder class, and onBindViewHolder
 * dispatches on that class to fill the image, name, prices, wishlist and cart icons and the
 * discount badge, and to attach click handlers. Every click handler casts `context` to
 * ActivityProductlist, so the adapter depends on that activity as its host for navigation, its
 * viewModel, its login flag and its guest dialog.
 */
package com.app.futureforward.adapter

import com.app.futureforward.ApiClient
import android.content.Context
import android.content.Intent
import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.futureforward.R
import com.app.futureforward.model.response.ResponseProductList
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.product.ActivityProductdetails
import com.app.futureforward.ui.activity.product_categories.ActivityProductlist
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.util.ArrayList
import kotlin.math.roundToInt
// Ids shared by both layouts (tvMainPrice, tvdiscountPrice) resolve through the grid import
import kotlinx.android.synthetic.main.card_product_gridview.view.*
import kotlinx.android.synthetic.main.card_product_listview.view.imgcartlist
import kotlinx.android.synthetic.main.card_product_listview.view.ivFavlist
import kotlinx.android.synthetic.main.card_product_listview.view.ivOffer
import kotlinx.android.synthetic.main.card_product_listview.view.ivProductList
import kotlinx.android.synthetic.main.card_product_listview.view.rllist
import kotlinx.android.synthetic.main.card_product_listview.view.tvDisclist
import kotlinx.android.synthetic.main.card_product_listview.view.tv_product_name

/**
 * `type` is mutable and read by getItemViewType; rows built before a change keep their old holder
 * class until RecyclerView creates new ones. `viewModelUser` supplies the access token that cart
 * and wishlist clicks send.
 */
class AdapterProduct constructor(
    val context: Context?,
    val productList: ArrayList<ResponseProductList.Productlist>,
    var type:Int,
    val viewModelUser: UserViewModel
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type values that getItemViewType may return; onCreateViewHolder treats any other value
     * as GRID_TYPE.
     */
    companion object {
        const val GRID_TYPE = 1
        const val LINEAR_TYPE = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        val v: View
        when (viewType) {
            GRID_TYPE -> {
                v = LayoutInflater.from(context).inflate(R.layout.card_product_gridview, parent, false)
                viewHolder = GViewHolder(v)
            }
            LINEAR_TYPE -> {
                v = LayoutInflater.from(context).inflate(R.layout.card_product_listview, parent, false)
                viewHolder = LViewHolder(v)
            }
            else -> {
                // Fallback for unknown view types, so a bad `type` still yields a grid row instead
                // of an unassigned holder.
                v = LayoutInflater.from(context).inflate(R.layout.card_product_gridview, parent, false)
                viewHolder = GViewHolder(v)
            }
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return productList.size
    }

    /**
     * The id comes from the item's hashCode, so equal items give equal ids; RecyclerView only uses
     * these ids when stable ids are enabled.
     */
    override fun getItemId(position: Int): Long {
        return productList[position].hashCode().toLong()
    }
    override fun getItemViewType(position: Int): Int {
        return type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AdapterProduct.GViewHolder) {
            // The URL joins ApiClient.SERVER, a slash and the thumbnail path. The placeholder
            // shows while loading and the error image on failure, and the image is decoded at
            // 400x400. `context!!` throws if the adapter was built with a null context.
            Glide.with(context!!).load("${ApiClient.SERVER}/" + productList[position].thumbnailimage)
                .apply(
                        RequestOptions()
                            .placeholder(R.drawable.camerapic)
                            .error(R.drawable.camerapic)
                            .override(400, 400)
                    )
                .into(holder.itemView.ivproductGrid)
            holder.itemView.tv_product_namee.text = productList[position].product_name
            // OR-ing keeps the view's other paint flags, and setting it on every bind keeps the
            // strike-through on recycled views.
            holder.itemView.tvMainPrice.paintFlags = holder.itemView.tvMainPrice.paintFlags or STRIKE_THRU_TEXT_FLAG
            holder.itemView.tvMainPrice.text = "INR ${productList[position].product_price}"
            holder.itemView.tvdiscountPrice.text = "INR ${productList[position].product_special_price}"
            holder.itemView.rlgrid.setOnClickListener(object :OnClickListener{
                override fun onClick(view: View?) {
                    val bundle = Bundle()
                    // The cast requires the host to be ActivityProductlist, or a
                    // ClassCastException follows. Its category list travels in the bundle under
                    // "mainArray" next to the "productId" and "subcatId" extras.
                    bundle.putParcelableArrayList("mainArray",(context as ActivityProductlist).categoryList)
                    val intent=
                        Intent(context,ActivityProductdetails::class.java).putExtra(
                            "productId", productList[position]._id).putExtra("subcatId",context.subcatId)
                    intent.putExtras(bundle)
                    // Request code 2022 routes the details screen's result back to the host
                    // activity's onActivityResult.
                    context.startActivityForResult(
                        intent,
                        2022
                    )
                }

            })

            // In grid cards a wishlisted product shows the `unlike` drawable; list cards use
            // `heart_like` for the same state.
            if (productList[position].wishlist) {
                holder.itemView.ivFav.setImageResource(R.drawable.unlike)
            } else {
                holder.itemView.ivFav.setImageResource(R.drawable.home_like)
            }
            if (productList[position].incart) {
                holder.itemView.imgcart!!.setImageResource(R.drawable.cartnew)
            } else {
                holder.itemView.imgcart!!.setImageResource(R.drawable.cart_dark)
            }

            if(productList[position].discount !=null && productList[position].discount!="0"){
                holder.itemView.ivOfferr.visibility=View.VISIBLE
                holder.itemView.tvMainPrice.visibility=View.VISIBLE
                val percent : Int = productList[position].discount!!.toDouble().roundToInt().toInt()
                holder.itemView.tvDiscgrid.text="$percent% Off"
            }else{
                holder.itemView.ivOfferr.visibility=View.INVISIBLE
                holder.itemView.tvMainPrice.visibility=View.GONE
            }

            // Unlike the wishlist click, this handler does not check `login`. It needs userData to
            // be non-null, or `!!` throws. The host's viewModel performs the add, so the row's
            // icon does not change here.
            holder.itemView.imgcart.setOnClickListener(object : OnClickListener{
                override fun onClick(view: View?) {
                    (context as ActivityProductlist).viewModel.AddToCart(viewModelUser.userData!!.access_token, productList.get(position)._id)
                }

            })


            holder.itemView.ivFav.setOnClickListener(object : OnClickListener{
                override fun onClick(view: View?) {
                    // Logged-in users send the wishlist request with their access token; guests
                    // get the host's dialogGuest prompt instead.
                    if ((context as ActivityProductlist).login) {
                        context.viewModel.AddToWishlist(viewModelUser.userData!!.access_token, productList.get(position)._id)
                    } else {
                        context.dialogGuest()
                    }
                }

            })
        } else if (holder is LViewHolder) {
            // Mirrors the grid branch field for field, using the list-layout views imported
            // explicitly above.
            Glide.with(context!!).load("${ApiClient.SERVER}/" + productList[position].thumbnailimage)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.camerapic)
                        .error(R.drawable.camerapic)
                        .override(400, 400)
                )
                .into(holder.itemView.ivProductList)
            holder.itemView.tv_product_name.text = productList[position].product_name
            holder.itemView.tvMainPrice.paintFlags =
                holder.itemView.tvMainPrice.paintFlags or STRIKE_THRU_TEXT_FLAG
            holder.itemView.tvMainPrice.text = "INR ${productList[position].product_price}"
            holder.itemView.tvdiscountPrice.text = "INR ${productList[position].product_special_price}"
            holder.itemView.rllist.setOnClickListener(object : OnClickListener {
                override fun onClick(view: View?) {
                    val bundle = Bundle()
                    bundle.putParcelableArrayList(
                        "mainArray",
                        (context as ActivityProductlist).categoryList
                    )
                    val intent =
                        Intent(context, ActivityProductdetails::class.java).putExtra(
                            "productId",
                            productList[position]._id
                        ).putExtra("subcatId", context.subcatId)
                    intent.putExtras(bundle)
                    context.startActivityForResult(
                        intent,
                        2022
                    )
                }
            })
            if (productList[position].wishlist) {
                // List cards mark wishlisted products with `heart_like`.
                holder.itemView.ivFavlist.setImageResource(R.drawable.heart_like)
            } else {
                holder.itemView.ivFavlist.setImageResource(R.drawable.home_like)
            }
            // The cart icon reflects `incart` on every bind, because a recycled view may hold the
            // icon of another product.
            if (productList[position].incart) {
                holder.itemView.imgcartlist!!.setImageResource(R.drawable.cartnew)
            } else {
                holder.itemView.imgcartlist!!.setImageResource(R.drawable.cart_dark)
            }
            // Same discount rule as the grid branch, with the badge in ivOffer and the percentage
            // in tvDisclist.
            if(productList[position].discount !=null && productList[position].discount!="0"){
                holder.itemView.ivOffer.visibility=View.VISIBLE
                holder.itemView.tvMainPrice.visibility=View.VISIBLE
                val percent : Int = productList[position].discount!!.toDouble().roundToInt().toInt()
                holder.itemView.tvDisclist.text="$percent% Off"
            }else{
                holder.itemView.ivOffer.visibility=View.INVISIBLE
                holder.itemView.tvMainPrice.visibility=View.GONE
            }
            // Same cart request as the grid's cart icon, with no login check and the same non-null
            // userData requirement.
            holder.itemView.imgcartlist.setOnClickListener(object : OnClickListener{
                override fun onClick(view: View?) {
                    (context as ActivityProductlist).viewModel.AddToCart(viewModelUser.userData!!.access_token, productList.get(position)._id)
                }

            })


            // Same login-gated wishlist flow as the grid's heart icon.
            holder.itemView.ivFavlist.setOnClickListener(object : OnClickListener{
                override fun onClick(view: View?) {
                    if ((context as ActivityProductlist).login) {
                        context.viewModel.AddToWishlist(viewModelUser.userData!!.access_token, productList.get(position)._id)
                    } else {
                        context.dialogGuest()
                    }
                }

            })
        }
    }
    /**
     * Both holders add no fields. Binding reaches the views through synthetic lookups on itemView,
     * and the holder classes only tell onBindViewHolder which layout a row was inflated from.
     */
    private class GViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    private class LViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
