/*
 * Runs a timed sequence on the user page: after two seconds it calls fadeFreeCallView, loads the
 * avatar into the watch-me-so-long view's image and fades that view in, then after five more
 * seconds calls fadeWatchMeSoLongView.
 */
package app.user.detail

import app.message.util.fadeIn
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop

class WatchMeSoLongAction
    (
    val owner: UserPage
    ) {
    
  suspend fun run()
       {
         
         // delay suspends without blocking, and cancelling the calling coroutine during either
         // wait stops the rest of the sequence.
         kotlinx.coroutines.delay(2000) 
         owner.fadeFreeCallView()
         // The fragment's view may already be gone; then nothing is shown
         val view = owner.view
  
         
         (view?.findViewById<android.view.View>(app.api.ViewIds.watchMeSoLongView))?.run {
           
         (this.findViewById<android.widget.ImageView>(
         com.garrerix.android.R.id.user_item_image))?.run {
                        
                        
                         
                        // CenterCrop runs before CircleCrop, so the avatar fills a square before
                        // being cut to a circle.
                        app.util.AppUtils.getBinding(owner).
                        load(owner.userInfo.avatar).
                        transform(CenterCrop(), CircleCrop()).
                        into(this)
                     } 
          }  
          (view?.findViewById<android.view.View>(app.api.ViewIds.watchMeSoLongView))?.run {
            
          // A missing view skips the fade-in, but the five-second wait and the final call still
          // happen.
          fadeIn()
          }
          kotlinx.coroutines.delay(5000) 
          owner.fadeWatchMeSoLongView()
          
         
       } 

}
