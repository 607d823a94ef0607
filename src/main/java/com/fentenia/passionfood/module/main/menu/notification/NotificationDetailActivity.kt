/*
 * Displays one notification message passed in the launching intent and turns its action button
 * into navigation chosen by the message type. onCreate reads the message, and setDetailNotif fills
 * the action bar title, subtitle, image, body and button label, then wires up the button. A click
 * stores the message's brand id in AppHelper and then opens the menu, voucher or profile screen.
 * Any exception in that handler is shown as an error message.
 */
package com.fentenia.passionfood.module.main.menu.notification

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.fentenia.passionfood.R
import com.fentenia.passionfood.base.BaseActivity
import com.fentenia.passionfood.data.model.NotificationResponse
import com.fentenia.passionfood.data.model.PromotionResponse
import com.fentenia.passionfood.module.menu.MenuActivity
import com.fentenia.passionfood.module.voucher.VoucherActivity
import com.fentenia.passionfood.utils.ActionBarCallback
import com.fentenia.passionfood.utils.customActionBar
import com.fentenia.passionfood.utils.firebase.EnumNotifType
import com.fentenia.passionfood.utils.helper.AppHelper
import com.fentenia.passionfood.utils.helper.BroadcastReceivers
import com.fentenia.passionfood.utils.load
import org.jetbrains.anko.startActivity

class NotificationDetailActivity : BaseActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notif_detail)
        // NotificationFragment starts this screen with a NotificationResponse.Message under
        // "NotifMessage". Without extras the layout stays unfilled and the button gets no
        // listener.
        if (intent.extras != null) {
            val message = intent.getSerializableExtra("NotifMessage")
            setDetailNotif((message as NotificationResponse.Message))
        }
    }

    private fun setDetailNotif(message: NotificationResponse.Message) {
        customActionBar(if(message.title.isEmpty()) "Promo" else message.title, true, object : ActionBarCallback{
            override fun onTapBack() {
                onBackPressed()
            }

            override fun onTapOptionMenu() {
            }
        },R.color.colorPrimary)

        findViewById<TextView>(R.id.label_subtitle_notif).text = message.subTitle
        findViewById<ImageView>(R.id.image_notif).load(message.thumbnail)
        findViewById<TextView>(R.id.label_desc_notif).text = message.body
        findViewById<Button>(R.id.button_action_notif).text = message.buttonName
        findViewById<Button>(R.id.button_action_notif).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                try {
                    // The brand is saved before the type is checked, so it changes even when no
                    // branch below matches the type. A brandId that toInt() cannot parse throws
                    // here and lands in the catch, so no screen is opened.
                    AppHelper.saveBrandSelected = message.brandId.toInt()
                    val type = message.type
                    if(type == EnumNotifType.PROMO_MENU.type){
                        startActivity<MenuActivity>("ScrollMenuIndex" to message.groupIdx)
                    } else if(type == EnumNotifType.PROMOB_BRAND.type){
                        startActivity<MenuActivity>()
                    }else if(type == PromotionResponse.PromotionType.VOUCHER.type){
                        // The voucher and profile branches close this screen first, so going back
                        // from the next screen does not return here. The profile case hands off
                        // through a TOPROFILE broadcast rather than starting an activity.
                        this@NotificationDetailActivity.finish()
                        startActivity<VoucherActivity>()
                    }else if(type == PromotionResponse.PromotionType.MENU.type){
                        startActivity<MenuActivity>("MENU_ITEM_BANNER" to message.menuId)
                    }else if(type == PromotionResponse.PromotionType.PROFILE.type){
                        this@NotificationDetailActivity.finish()
                        BroadcastReceivers.postNotification(this@NotificationDetailActivity, BroadcastReceivers.NotificationType.TOPROFILE)
                    }
                }catch (e : Exception){
                    showError(getString(R.string.promo_tidak_tersedia))

                }

            }

        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
