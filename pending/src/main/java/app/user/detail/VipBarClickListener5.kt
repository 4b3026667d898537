/*
 * Handles a tap by optionally making the target unclickable and launching a main-dispatcher
 * coroutine that passes the page's user id to wxExchangeClick.
 */
package app.user.detail

import android.view.View

class VipBarClickListener5
     (
    val target: View,
    val disableDuringClick: Boolean,
    val button: View,
    val reenableDelay: Long,
    val owner: UserPage
) : android.view.View.OnClickListener {
    
    
    override fun onClick(view: android.view.View?) {
        
        // Unclickable until the delayed post below runs; skipped entirely when disableDuringClick
        // is false.
        if (this.disableDuringClick) {
                      target.isClickable = false
                      
                }
         app.message.util.launchCoroutine(

                app.message.util.createCoroutineScope(kotlinx.coroutines.Dispatchers.Main
                    )
                ) {
        
                   
                   val userId = UserPage.userInfoOf(owner).userId
                   
                  owner.wxExchangeClick(userId)

  
          
           }
           
          // Re-enable the view once the delay has passed
          if (this.disableDuringClick) {
                    // The timer counts from the tap, so a slow wxExchangeClick can still be
                    // running when taps are accepted again.
                    target.postDelayed({
                    target.isClickable = true
                    }, reenableDelay)
                  } 
         
           
    }
    
}
