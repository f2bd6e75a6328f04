/*
 * Models an order summary response as nested data classes that Android can pass through a Parcel.
 * Each class writes its fields in a fixed order in writeToParcel, and its Parcel constructor reads
 * them back in that same order. Nested objects are handed to their own CREATOR, and lists are
 * written as an element count followed by each element. ResponseOrderSummary wraps one
 * Orderdetails, which holds the ordered products, a delivery address, a coupon record with its
 * coupon details, and full product records. A Parcel stores no field names, so any change to one
 * side's order or types must be made to the other side too.
 */
package com.app.futureforward.model.response

import android.os.Parcel
import android.os.Parcelable

/**
 * Stores nothing in the parcel of its own; its parcel bytes are exactly the bytes of its single
 * Orderdetails.
 */
data class ResponseOrderSummary(val orderdetails: Orderdetails) : Parcelable {
    /**
     * Reads an Orderdetails from the parcel's current position, which matches writeToParcel
     * writing only that object.
     */
    constructor(source: Parcel) : this(
        Orderdetails.CREATOR.createFromParcel(source)
    )

    /**
     * Returns 0 to report that no special objects such as file descriptors are contained; every
     * class below does the same.
     */
    override fun describeContents() = 0

    /**
     * with(dest) makes the parcel the receiver, so the bare this passed below is the parcel, not
     * this object.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The incoming flags are not forwarded; nested objects are always written with flags 0.
        orderdetails.writeToParcel(this, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResponseOrderSummary> = object :
            Parcelable.Creator<ResponseOrderSummary> {
            // Delegates to the Parcel constructor, so reading logic lives in one place.
            override fun createFromParcel(source: Parcel): ResponseOrderSummary =
                ResponseOrderSummary(source)

            // Returns an array of the requested size filled with nulls, as the Creator contract
            // expects for typed arrays.
            override fun newArray(size: Int): Array<ResponseOrderSummary?> = arrayOfNulls(size)
        }
    }

    /**
     * Amounts and dates are kept as the strings received; nothing here parses or checks them.
     */
    data class Orderdetails(
        val _id: String,
        val deliveryaddress: String,
        val delivery_charge: String,
        val total_amount: String,
        val product: ArrayList<Product>,
        val address_details: AddressDetails,
        val coupon_used: CouponUsed,
        val created_on: String,
        val productdetails: ArrayList<Productdetail>
    ) : Parcelable {
        /**
         * Read order is four strings, a product count and that many products, the address, the
         * coupon record, created_on, then a count and that many product details. Each readString
         * is cast to non-null String, so a null string at any of those positions makes
         * construction throw.
         */
        constructor(source: Parcel) : this(
            source.readString() as String,
            source.readString() as String,
            source.readString() as String,
            source.readString() as String,
            source.readInt().let { count ->
                ArrayList<Product>(count).apply {
                    // repeat(count) reads exactly count products, so a written count of 0 yields
                    // an empty list. The count is also used as the initial capacity, so a negative
                    // value would throw.
                    repeat(count) { add(Product.CREATOR.createFromParcel(source)) }
                }
            },
            AddressDetails.CREATOR.createFromParcel(source),
            CouponUsed.CREATOR.createFromParcel(source),
            source.readString() as String,
            source.readInt().let { count ->
                ArrayList<Productdetail>(count).apply {
                    // These product details are read after created_on, so all earlier fields must
                    // have been consumed first or the count is read from the wrong bytes.
                    repeat(count) { add(Productdetail.CREATOR.createFromParcel(source)) }
                }
            }
        )

        override fun describeContents() = 0

        /**
         * Mirrors the Parcel constructor step for step. For example, with two products the parcel
         * holds the four strings, then the int 2, then both product blocks, then the address.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(_id)
            writeString(deliveryaddress)
            writeString(delivery_charge)
            writeString(total_amount)
            // The size goes before the elements so the reader knows how many Product blocks
            // follow.
            writeInt(product.size)
            product.forEach { it.writeToParcel(this, 0) }
            // The address and coupon are written inline with no presence marker, so the reader
            // always expects a full AddressDetails and then a full CouponUsed.
            address_details.writeToParcel(this, 0)
            coupon_used.writeToParcel(this, 0)
            writeString(created_on)
            writeInt(productdetails.size)
            // The productdetails list is written last, matching its place as the final read in the
            // constructor.
            productdetails.forEach { it.writeToParcel(this, 0) }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Orderdetails> = object : Parcelable.Creator<Orderdetails> {
                override fun createFromParcel(source: Parcel): Orderdetails = Orderdetails(source)
                override fun newArray(size: Int): Array<Orderdetails?> = arrayOfNulls(size)
            }
        }

        /**
         * Of the ten fields, only the two cancel fields may be null; all others must be present
         * when read from a parcel.
         */
        data class Product(
            val _id: String,
            val product: String,
            val quantity: Int,
            val order: String,
            val delivery_charge: Int,
            val created_on: String,
            val cancel_description: String? = null,
            val cancel_reason: String? = null,
            val is_cancel: Int,
            val delivery_status: Int
        ) : Parcelable {
            /**
             * The cancel fields are read without a cast, so a null written by writeString comes
             * back as null. The four int reads must stay at the third, fifth, ninth and tenth
             * positions.
             */
            constructor(source: Parcel) : this(
                source.readString() as String,
                source.readString() as String,
                source.readInt(),
                source.readString() as String,
                source.readInt(),
                source.readString() as String,
                source.readString(),
                source.readString(),
                source.readInt(),
                source.readInt()
            )

            override fun describeContents() = 0

            /**
             * Strings and ints are interleaved here; swapping any two writes would shift every
             * later read in the constructor.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeString(_id)
                writeString(product)
                writeInt(quantity)
                writeString(order)
                writeInt(delivery_charge)
                writeString(created_on)
                // writeString accepts null, which is how an absent cancel description or reason is
                // carried across.
                writeString(cancel_description)
                writeString(cancel_reason)
                writeInt(is_cancel)
                writeInt(delivery_status)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Product> = object : Parcelable.Creator<Product> {
                    override fun createFromParcel(source: Parcel): Product = Product(source)
                    override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * The fourteen fields are all strings except deleted, which is read and written as an int.
         */
        data class AddressDetails(
            val _id: String,
            val user: String,
            val deleted: Int,
            val created_on: String,
            val zipcode: String,
            val landmark: String,
            val street: String,
            val builing_no: String,
            val city: String,
            val state: String,
            val country: String,
            val alternate_mobileno: String,
            val mobileno: String,
            val name: String
        ) : Parcelable {
            /**
             * Reads two strings, the deleted int, then eleven strings; any null string in the
             * parcel makes the cast throw.
             */
            constructor(source: Parcel) : this(
                source.readString() as String,
                source.readString() as String,
                source.readInt(),
                source.readString() as String,
                source.readString() as String,
                source.readString() as String,
                source.readString() as String,
                source.readString() as String,
                source.readString() as String,
                source.readString() as String,
                source.readString() as String,
                source.readString() as String,
                source.readString() as String,
                source.readString() as String
            )

            override fun describeContents() = 0

            /**
             * The order here must stay identical to the constructor's reads, including the single
             * int in third place.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeString(_id)
                writeString(user)
                writeInt(deleted)
                writeString(created_on)
                writeString(zipcode)
                writeString(landmark)
                writeString(street)
                writeString(builing_no)
                writeString(city)
                writeString(state)
                writeString(country)
                writeString(alternate_mobileno)
                writeString(mobileno)
                writeString(name)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<AddressDetails> =
                    object : Parcelable.Creator<AddressDetails> {
                        override fun createFromParcel(source: Parcel): AddressDetails =
                            AddressDetails(source)

                        override fun newArray(size: Int): Array<AddressDetails?> = arrayOfNulls(size)
                    }
            }
        }

        /**
         * Holds a coupon record together with the list of coupon details it refers to.
         */
        data class CouponUsed(
            val _id: String,
            val user: String,
            val order: String,
            val coupon: String,
            val coupon_details: List<CouponDetail>
        ) : Parcelable {
            /**
             * The list field is declared as List but is filled here as an ArrayList, using a count
             * read just before its elements.
             */
            constructor(source: Parcel) : this(
                source.readString() as String,
                source.readString() as String,
                source.readString() as String,
                source.readString() as String,
                source.readInt().let { count ->
                    ArrayList<CouponDetail>(count).apply {
                        repeat(count) { add(CouponDetail.CREATOR.createFromParcel(source)) }
                    }
                }
            )

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeString(_id)
                writeString(user)
                writeString(order)
                writeString(coupon)
                // The count is written before the details so the reader's repeat loop knows how
                // many CouponDetail blocks follow.
                writeInt(coupon_details.size)
                coupon_details.forEach { it.writeToParcel(this, 0) }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<CouponUsed> =
                    object : Parcelable.Creator<CouponUsed> {
                        override fun createFromParcel(source: Parcel): CouponUsed = CouponUsed(source)
                        override fun newArray(size: Int): Array<CouponUsed?> = arrayOfNulls(size)
                    }
            }

            /**
             * The discount is kept as a string, while max_price and used_time are ints.
             */
            data class CouponDetail(
                val _id: String,
                val coupon_name: String,
                val coupon_code: String,
                val discount: String,
                val max_price: Int,
                val used_time: Int,
                val coupon_validity_to: String,
                val coupon_validity_from: String,
                val coupon_description: String,
                val coupon_image: String
            ) : Parcelable {
                /**
                 * The fifth and sixth values are ints and all others are strings, in the same
                 * order writeToParcel uses.
                 */
                constructor(source: Parcel) : this(
                    source.readString() as String,
                    source.readString() as String,
                    source.readString() as String,
                    source.readString() as String,
                    source.readInt(),
                    source.readInt(),
                    source.readString() as String,
                    source.readString() as String,
                    source.readString() as String,
                    source.readString() as String
                )

                override fun describeContents() = 0

                override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                    writeString(_id)
                    writeString(coupon_name)
                    writeString(coupon_code)
                    writeString(discount)
                    writeInt(max_price)
                    writeInt(used_time)
                    writeString(coupon_validity_to)
                    writeString(coupon_validity_from)
                    writeString(coupon_description)
                    writeString(coupon_image)
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<CouponDetail> =
                        object : Parcelable.Creator<CouponDetail> {
                            override fun createFromParcel(source: Parcel): CouponDetail =
                                CouponDetail(source)

                            override fun newArray(size: Int): Array<CouponDetail?> =
                                arrayOfNulls(size)
                        }
                }
            }
        }

        /**
         * Carries a full product record of twenty-six fields, mixing strings, ints, one double and
         * a list of category strings.
         */
        data class Productdetail(
            val _id: String,
            val created_on: String,
            val deleted: Int,
            val max_cod_amount: Int,
            val weight: Int,
            val height: String,
            val breadth: String,
            val length: String,
            val specification: String,
            val producthighlight: String,
            val video: String,
            val seokeyword: String,
            val sku: String,
            val productdescription: String,
            val deliverycharge: String,
            val productcategories: List<String>,
            val totalreview: Int,
            val brand: String,
            val model: String,
            val discount: Double,
            val quantity: Int,
            val product_special_price: Int,
            val product_type: Int,
            val product_price: String,
            val product_name: String,
            val thumbnailimage: String
        ) : Parcelable {
            /**
             * Reads fifteen scalar values, then the category list through createStringArrayList,
             * then the rest, with discount as a double. The list cast fails with an exception if
             * the parcel holds a null list.
             */
            constructor(source: Parcel) : this(
                source.readString() as String,
                source.readString() as String,
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readString() as String,
                source.readString() as String,
                source.readString() as String,
                source.readString() as String,
                source.readString() as String,
                source.readString() as String,
                source.readString() as String,
                source.readString() as String,
                source.readString() as String,
                source.readString() as String,
                source.createStringArrayList() as List<String>,
                source.readInt(),
                source.readString() as String,
                source.readString() as String,
                source.readDouble(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readString() as String,
                source.readString() as String,
                source.readString() as String
            )

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeString(_id)
                writeString(created_on)
                writeInt(deleted)
                writeInt(max_cod_amount)
                writeInt(weight)
                writeString(height)
                writeString(breadth)
                writeString(length)
                writeString(specification)
                writeString(producthighlight)
                writeString(video)
                writeString(seokeyword)
                writeString(sku)
                writeString(productdescription)
                writeString(deliverycharge)
                // writeStringList writes a count followed by each string, which is the format
                // createStringArrayList reads back at the same position.
                writeStringList(productcategories)
                writeInt(totalreview)
                writeString(brand)
                writeString(model)
                // Written as a double to match readDouble; reading these bytes as an int instead
                // would misalign every field after it.
                writeDouble(discount)
                writeInt(quantity)
                writeInt(product_special_price)
                writeInt(product_type)
                writeString(product_price)
                writeString(product_name)
                writeString(thumbnailimage)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Productdetail> =
                    object : Parcelable.Creator<Productdetail> {
                        override fun createFromParcel(source: Parcel): Productdetail =
                            Productdetail(source)

                        override fun newArray(size: Int): Array<Productdetail?> =
                            arrayOfNulls(size)
                    }
            }
        }
    }
}
