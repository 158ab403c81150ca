/*
 * Finishes a business card refresh by stopping the spinner and reloading the card with the loader
 * that matches its card type.
 */
package com.dalvitra.iyiqi.ui.activity.main;

class BusinessCardRefreshTask implements Runnable {
   final BusinessCardRefreshListener refreshListener;

    BusinessCardRefreshTask(BusinessCardRefreshListener listener){

        this.refreshListener=listener;
    }

    @Override
       public void run() {
           // A missing swipe layout skips both the spinner reset and the reload.
           if (refreshListener.activity.swipeLayout != null) {
               refreshListener.activity.swipeLayout.setRefreshing(false);
               // Type 0 reloads through loadCard and type 1 through loadCardByOwner. Other
               // types only stop the spinner.
               switch (refreshListener.activity.cardType) {
                   case 0:
                       refreshListener.activity.loadCard();
                       break;
                   case 1:
                       refreshListener.activity.loadCardByOwner();
                       break;
                   default:

                       break;

               }

           }
       }
   }
