/*
 * Supplies the splash screen's two signals as LiveData: a splash-finished flag that is set after a
 * delay, and a logged-in flag derived from the stored auth token.
 */
package com.fentenia.passionfood.module.welcome.splashscreen

import android.os.Handler

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fentenia.passionfood.data.local.AuthManager

class SplashScreenViewModel : ViewModel() {

    //LiveData
    // Set Initial State is false user not logged in
    private val _isLoggedIn = MutableLiveData<Boolean>().apply { value = false }
    private var _isSplashScreen = MutableLiveData<Boolean>()

    //Splash
    fun isShowSplash(): MutableLiveData<Boolean> {
        // Each call posts a new 3000 ms timer on the calling thread's Looper. The call must
        // therefore come from a thread that has a Looper, such as the main thread.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                _isSplashScreen.value = true
            }
        }, 3000)

        return _isSplashScreen
    }

    //IsLogin
    fun isLoggedIn(): MutableLiveData<Boolean> {
        val authToken = AuthManager.getInstance().getAllToken()
        val token = authToken?.token
        if (!token.isNullOrEmpty()) {
            _isLoggedIn.value = true
        }
        return _isLoggedIn
    }


}
