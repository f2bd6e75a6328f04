/*
 * Holds the result of a shipping-availability check as immutable data: a message plus two parallel
 * groups of courier offers, one for COD and one for prepaid. Each group pairs a list of
 * Companylist entries with one delivery_estimated_date string for the whole group. The classes
 * hold no logic; as data classes they get value equality, copy and toString from Kotlin.
 */
package com.app.futureforward.model.response

/**
 * All three properties are non-null, so an instance needs both groups and the message.
 */
data class ResponseCheckingshippingAvail(
    val available_courier_companies_for_cod: AvailableCourierCompaniesForCod,
    val available_courier_companies_for_prepaid: AvailableCourierCompaniesForPrepaid,
    val message: String
) {
    data class AvailableCourierCompaniesForCod(
        val companylist: List<Companylist>,
        val delivery_estimated_date: String
    ) {
        /**
         * This type is separate from the prepaid Companylist even though the property names match.
         * base_courier_id is typed Any, the only property with no fixed type, so callers must
         * check its runtime type before use. Numbers mix Float and Double, and some
         * numeric-looking values such as cost, rank and base_weight are Strings.
         */
        data class Companylist(
            val base_courier_id: Any,
            val base_weight: String,
            val call_before_delivery: String,
            val cod: Float,
            val cod_charges: Float,
            val cod_multiplier: Double,
            val cost: String,
            val courier_company_id: Float,
            val courier_name: String,
            val courier_type: String,
            val delivery_boy_contact: String,
            val delivery_performance: Double,
            val description: String,
            val edd: String,
            val entry_tax: Float,
            val estimated_delivery_days: String,
            val etd: String,
            val etd_hours: Float,
            val freight_charge: Float,
            val is_custom_rate: Float,
            val is_rto_address_available: Boolean,
            val is_surface: Boolean,
            val min_weight: Double,
            val mode: Float,
            val pickup_availability: Float,
            val pickup_performance: Float,
            val pickup_priority: String,
            val pod_available: String,
            val rank: String,
            val rate: Float,
            val rating: Double,
            val realtime_tracking: String,
            val rto_charges: Float,
            val rto_performance: Float,
            val seconds_left_for_pickup: Float,
            val tracking_performance: Float,
            val weight_cases: Double
        )
    }
    /**
     * This group has the same shape as the COD group but shares no supertype with it beyond Any,
     * so code cannot treat the two groups as one type.
     */
    data class AvailableCourierCompaniesForPrepaid(
        val companylist: List<Companylist>,
        val delivery_estimated_date: String
    ) {
        /**
         * This type differs from the COD Companylist only in cod_multiplier, which is a Float here
         * rather than a Double. Moving that value between the two types needs an explicit
         * conversion.
         */
        data class Companylist(
            val base_courier_id: Any,
            val base_weight: String,
            val call_before_delivery: String,
            val cod: Float,
            val cod_charges: Float,
            val cod_multiplier: Float,
            val cost: String,
            val courier_company_id: Float,
            val courier_name: String,
            val courier_type: String,
            val delivery_boy_contact: String,
            val delivery_performance: Double,
            val description: String,
            val edd: String,
            val entry_tax: Float,
            val estimated_delivery_days: String,
            val etd: String,
            val etd_hours: Float,
            val freight_charge: Float,
            val is_custom_rate: Float,
            val is_rto_address_available: Boolean,
            val is_surface: Boolean,
            val min_weight: Double,
            val mode: Float,
            val pickup_availability: Float,
            val pickup_performance: Float,
            val pickup_priority: String,
            val pod_available: String,
            val rank: String,
            val rate: Float,
            val rating: Double,
            val realtime_tracking: String,
            val rto_charges: Float,
            val rto_performance: Float,
            val seconds_left_for_pickup: Float,
            val tracking_performance: Float,
            val weight_cases: Double
        )
    }
}
