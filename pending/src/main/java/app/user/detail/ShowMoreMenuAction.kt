/*
 * Passes the stored menu index to the owner's owner's onPopWindowClick when run.
 */
package app.user.detail

class ShowMoreMenuAction
    (

    val owner: ReasonSelectedHandler,
    
    val menuIndex: Int
    
    ) {
  suspend fun run() {
  
           owner.owner.onPopWindowClick(menuIndex)
         
           
     }
     
}
