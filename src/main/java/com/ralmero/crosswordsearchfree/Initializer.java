/*
 * Launch screen that starts StartActivity right away and finishes itself so it leaves the back
 * stack. The connectivity check does not change the outcome. A connected network, no connection,
 * an exception inside the check (for example when getActiveNetworkInfo returns null because no
 * network is active) and an exception while fetching the service all start the same activity.
 */
package com.ralmero.crosswordsearchfree;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;

public class Initializer extends Activity {
	
	static final String gameID = "YOUR_GAME_ID";
	static final String gameSecret = "YOUR_GAME_SECRET";
	static final String gameKey = "YOUR_GAME_KEY";	
	static final String gameName = "WordSearchFeud";


    @Override
    public void onCreate(Bundle b)
    {
		super.onCreate(b);

    	try{
    		ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
    		try{
    	    	if(cm.getActiveNetworkInfo().isConnectedOrConnecting()){ 
    	    		Intent i = new Intent(this, StartActivity.class);
        			startActivity(i);
        			finish();
        			
    	    	}
    	    	else{
    				Intent i = new Intent(this, StartActivity.class);
        			startActivity(i);
        			finish();
    	    	}
    		}
    		catch(Exception e){
				Intent i = new Intent(this, StartActivity.class);
    			startActivity(i);
    			finish();
    		}
        	}
        	catch(Exception e){
        		Log.d("i", "Error in  Initializer " + e );
				Intent i = new Intent(this, StartActivity.class);
    			startActivity(i);
    			finish();
        	}

    }

}
