/*
 * Pages banner images in a ViewPager: each page inflates card_banner, loads the banner's image
 * with Glide from the server base URL plus its path, and is added to the container. destroyItem
 * removes that same view. Because instantiateItem returns the page view itself as the key,
 * isViewFromObject is a plain equality check. Saved state is dropped, since saveState returns null
 * and restoreState ignores its input.
 */
package com.app.futureforward.adapter

import com.app.futureforward.ApiClient
import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.app.futureforward.R
import com.app.futureforward.model.response.ResponseHomeBannerList
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import java.util.ArrayList

class SlidingImage_Adapter(private val context: Context, val imagesArrayProduct: ArrayList<ResponseHomeBannerList.Bannerlist>) : PagerAdapter() {

    private val inflater: LayoutInflater
    @Override
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return imagesArrayProduct.size
    }

    init {
        inflater = LayoutInflater.from(context)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean{
        return view.equals(`object`)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageLayout = inflater.inflate(R.layout.card_banner, container, false)

        val imageView = imageLayout!!
            .findViewById(R.id.image) as ImageView

        Glide.with(context)
            .load("${ApiClient.SERVER}/" + imagesArrayProduct[position].image)
            .thumbnail(0.5f)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
            .into(imageView);

        // The page must be attached to the container before it is returned, as PagerAdapter
        // expects.
        container.addView(imageLayout, 0)

        return imageLayout
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}

    override fun saveState(): Parcelable? {
        return null
    }

}
