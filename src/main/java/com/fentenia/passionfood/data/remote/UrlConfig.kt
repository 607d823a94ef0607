/*
 * Lists one base URL for each backend service, held in url. Each one ends in a slash, which
 * Retrofit's baseUrl requires before relative endpoint paths can be resolved against it.
 */
package com.fentenia.passionfood.data.remote

/**
 * A running JVM property can replace the scheme and host of these URLs inside RetrofitConfig.
 */
enum class UrlConfig (val url: String) {
    URL_AUTH("https://auth.demo-host.example/"),
    URL_BASE("https://outlet2.demo-host.example/"),
    URL_MENU("https://menu2.demo-host.example/"),
    URL_PAYMENT("https://payment.demo-host.example/"),
    URL_SHIPMENT("https://shipment.demo-host.example/"),
    URL_ORDER("https://order.demo-host.example/"),
    URL_VOUCHER("https://voucher2.demo-host.example/"),
    URL_NOTIFICATION("https://notification.demo-host.example/"),
    URL_POIN("https://poin.demo-host.example/"),
    URL_REFERRAL("https://referral.demo-host.example/"),
    URL_RATING("https://rating.demo-host.example/"),
    URL_PROMO("https://promo.demo-host.example/"),
    URL_LOYALTY("https://loyalty.demo-host.example/")
}
