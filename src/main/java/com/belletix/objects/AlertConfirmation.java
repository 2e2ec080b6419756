/*
 * Builds and shows a two-button confirmation dialog as soon as an instance is constructed, then
 * hands the user's choice to the subclass through acceptAction or cancelAction. The dialog is
 * assembled on the UI thread. Each button's click reposts its action through
 * activity.runOnUpdateThread, so the abstract actions never run inside the dialog's click
 * callback.
 */
package com.belletix.objects;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.belletix.squares.GameActivity;
import com.belletix.squares.R;

public abstract class AlertConfirmation {

	GameActivity activity;
	String titleAlert;
	String messageAlert;
	String continueString;
	String cancelString;
	
	public AlertConfirmation(final GameActivity act, String title, String message) {
		activity = act;
		titleAlert = title;
		messageAlert = message;
		continueString = activity.getString(R.string.PausePopUp_Continue);
		cancelString = activity.getString(R.string.PausePopUp_Cancel);
		
		// The fields are assigned before this post because the runnable reads them later, when the
		// UI thread builds the dialog.
		activity.runOnUiThread(new Runnable() {
			
	        @Override
	        public void run() {
	            AlertDialog.Builder builder = new AlertDialog.Builder(activity);    
	            builder.setTitle(titleAlert);
	            builder.setMessage(messageAlert);
	            builder.setPositiveButton(continueString, new DialogInterface.OnClickListener() {
                    
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                    	// The choice is handed to the update thread rather than acted on here, so
                    	// acceptAction and cancelAction run outside the UI thread.
                    	activity.runOnUpdateThread(new Runnable() {
                    		
                    		@Override
                    		public void run() {
                    			acceptAction();
                    		}
                    	});
                    }
                });
	            builder.setNegativeButton(cancelString, new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						activity.runOnUpdateThread(new Runnable() {
                    		
                    		@Override
                    		public void run() {
                    			cancelAction();
                    		}
                    	});
					}
				});
	            
	            AlertDialog alert = builder.create();
	            alert.show();
	        }
		});	
	}
	
	public abstract void acceptAction();
	
	public abstract void cancelAction();
}
