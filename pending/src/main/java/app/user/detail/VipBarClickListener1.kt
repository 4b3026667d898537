/*
 * Handles a tap by optionally making the target unclickable, then launching a main-dispatcher
 * coroutine that reads the page's user id and requests a VIP call with callNow false.
 */
package app.user.detail

import android.view.View
import android.widget.Button

class VipBarClickListener1
     (
    val target: View,
    val disableDuringClick: Boolean,
    val button: View,
    val reenableDelay: Long,
    val owner: UserPage
) : android.view.View.OnClickListener {
    
    
    override fun onClick(view: android.view.View?) {
        
        // With disableDuringClick false the target's clickable state is never changed here.
        if (this.disableDuringClick) {
                      target.isClickable = false
                      
                }
         app.message.util.launchCoroutine(

                app.message.util.createCoroutineScope(kotlinx.coroutines.Dispatchers.Main
                    )
                ) {
        
                   (button as Button)
                   
                   // The cast above throws ClassCastException if button is not a Button, so
                   // onCallClick is only reached for a Button.
                   val userId = UserPage.userInfoOf(owner).userId
                   
                   owner.onCallClick(userId, vip = true, callNow = false)
                   
                   
  
          
           }
           
          // Re-enable the view once the delay has passed
          if (this.disableDuringClick) {
                    // The delay is in milliseconds and is scheduled without waiting for the
                    // launched coroutine to finish.
                    target.postDelayed({
                    target.isClickable = true
                    }, reenableDelay)
                  } 
         
           
    }
    
}
