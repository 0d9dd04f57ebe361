/*
 * Runs a single screen that plays bundled saxophone videos in a VideoView, chosen from a list
 * whose first row starts a continuous playlist. onCreate sets up four banner ads and an
 * interstitial, starts the playlist at video 1 through playAll, fills the list, and schedules a
 * repeating two-second cycle that recolors the share button. A list click goes to playSaxo, which
 * loops one video, or back into playAll for row 0. playAll chains itself through each player's
 * completion callback, using nomorJudul2 as the next index. The gridClick flag, set by list clicks
 * and cleared by Back, decides whether closing the interstitial also opens the exit-or-share
 * dialog.
 */
package com.almenia.saxindo4;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

/*
 * Shows a list of 8 saxophone videos; after the user clicks an item, the video plays in the VideoView.
 * Play All plays all videos one after another in a loop.
 * Share facility to share this application with others via other apps.
 * Other apps facility opens a Google Play search for more apps.
 * Google Admob banners in several locations and a fullscreen interstitial ad.
 *
 * All videos are bundled resources of the apk.
 */
public class MainActivity_Saxindo4 extends Activity implements AdapterView.OnItemClickListener {

	 private AdView mAdView;
	 private AdView mAdView2;
	 private AdView mAdView3;
	 private AdView mAdView4;
	 private InterstitialAd mInterstitialAd;
	 /**
	  * True after a list click and false after Back; onAdClosed reads it to decide whether to open
	  * the exit dialog.
	  */
	 private boolean gridClick;
	 
	 private MediaController mediaControls1;
	 private TextView tv_message;
		private VideoView myVideoView1;
	    /**
	     * Seek target used by both prepared listeners: at 0 playback starts from the beginning,
	     * while any other value seeks there and leaves the video paused.
	     */
	    private int  positionVideo = 0;
	    
	    private Handler handler = new Handler();
	    private LinearLayout layoutInduk;
	    float posisiX = 0;
	    private int  widthLayar;
	    private String  judulSaxo;
	    private String  judulSaxo2;
	    
	    /**
	     * Current row or video number, 1 to 8, with 0 from a list click meaning Play All.
	     */
	    private int nomorJudul;
	    /**
	     * Video that playAll loads when the current one finishes, wrapping from 8 back to 1.
	     */
	    private int nomorJudul2;
	    private Animation animSlide;
	    private TextView tvCLicked;
	    private static int previousSelectedPosition = -1;
		private Drawable backgrounds[] = new Drawable[3];
	
		ListView lv;
		/**
		 * Each index matches a list position and the number passed to playSaxo: 0 is Play All, and
		 * 1 to 8 select saxophone1 to saxophone8.
		 */
		String[] values = new String[] {
			      "Play All", "1. Despacito Saxophone 1",
			        "2. Despacito Saxophone 2",
			        "3. Despacito Saxophone 3", "4. Despacito Saxophone 4",
			        "5. Despacito Saxophone 5", "6. Despacito Saxophone 6",
			        "7. Despacito Saxophone 7", "8. Despacito Saxophone 8",
			     
			      };  
	
		private Button tv_share;
		/**
		 * Delay in milliseconds between runs of each color runnable.
		 */
		int timeInterval = 2000;
		/**
		 * Queue shared by both color runnables; color holds the last popped entry, read as red,
		 * green and blue at indices 0 to 2, each in the 0 to 255 range Color.rgb expects.
		 */
		ArrayList<ArrayList<Integer>> colors = new ArrayList<ArrayList<Integer>>();
		ArrayList<Integer> color = new ArrayList<Integer>();
		
		Handler pushColorHandler = new Handler();
		/**
		 * Repeats every timeInterval milliseconds (2000) once first posted, until onDestroy.
		 */
		Runnable pushColorRunnable = new Runnable() {
		    public void run() {	        
		        ColorGenerator.pushColor(colors);
		        // Reposting itself turns the runnable into a repeating timer that stops only when
		        // its callbacks are removed.
		        pushColorHandler.postDelayed(this, timeInterval);
		    }
		};
		
		Handler popColorAndUpdateHandler = new Handler();
		Runnable popColorAndUpdateRunnable = new Runnable() {
		    public void run() {	        
		        color = ColorGenerator.popColor(colors);
				tv_share.setBackgroundColor(Color.rgb(color.get(0), color.get(1), color.get(2)));
		        
		        // Reposts through pushColorHandler, so after its first run this runnable waits in
		        // that handler's queue, and the clear of pushColorHandler in onDestroy removes it
		        // too.
		        pushColorHandler.postDelayed(this, timeInterval);
		    }
		};
		
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_saxindo4);
        // Keeps the display on while this window is visible, so the screen timeout does not
        // interrupt a long video.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
  
        nomorJudul = 0;
        
     	// Prepare an Interstitial Ad Listener
  	      mInterstitialAd = new InterstitialAd(getApplicationContext());
  	      // The ad unit id must be set before the first loadAd call.
  	      mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
  	      // A freshly created interstitial is not loaded, so this sends the first ad request.
  	      if (!mInterstitialAd.isLoaded())
  	 	     requestNewInterstitial();
  	      mInterstitialAd.setAdListener(new AdListener() {

  	          @Override
  	          public void onAdClosed(){
  	        	  // A shown interstitial cannot be shown again, so each close requests a new one.
  	        	  requestNewInterstitial();
  	              
  	        		// False means the ad came from the Back path, so the exit dialog opens now;
  	        		// after a list click the user just returns to the video.
  	        		if(! gridClick)   
  	        	   	   showDialogFinish();    	      
  	        	  
  	          }
  	      }); 
        
        // Look up the AdView as a resource and load a request.
          mAdView = this.findViewById(R.id.ad_view);
          // Each banner sends its own request and loads independently of the others.
          mAdView.loadAd(new AdRequest.Builder().build()); 
          // Look up the AdView2 as a resource and load a request.
          mAdView2 = this.findViewById(R.id.ad_view2);
          mAdView2.loadAd(new AdRequest.Builder().build());
          // Look up the AdView3 as a resource and load a request.
          mAdView3 = this.findViewById(R.id.ad_view3);
          mAdView3.loadAd(new AdRequest.Builder().build());
          
          // Look up the AdView4 as a resource and load a request.
          mAdView4 = this.findViewById(R.id.ad_view4);
          mAdView4.loadAd(new AdRequest.Builder().build());
          
          // tv_message and myVideoView1 must be found before playAll runs below, because it writes
          // to both.
          tv_message  = findViewById(R.id.tv_message);
          
    	      
	      //Videoview view call id from layout .xml
	      myVideoView1 = findViewById(R.id.video_view1);
	   
	      nomorJudul = 1; 
	      // Starts the playlist at video 1; every finished video then advances through
	      // nomorJudul2.
	      playAll(nomorJudul);
	 	  
	      tv_message.setText("Title : Despacito - Saxophone 1");
		  	
	     //**************************************************************
          //********* list of titles **********************
          //*************************************************************
          
          lv = findViewById(R.id.listView1);
          // Each row is inflated from list_row, with its string from values placed in textView1.
          lv.setAdapter(new ArrayAdapter<String>(this,R.layout.list_row, R.id.textView1,values));
          
          // Single-choice mode lets setItemChecked highlight exactly one row, and checking row 0
          // matches the playlist started above.
          lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
          // First item is selected by default
          lv.setItemChecked(0, true); 
          lv.setOnItemClickListener(this);
           
          tv_share=findViewById(R.id.tv_share);
          
          // Colors the button at once instead of leaving it uncolored until the runnables first
          // run.
          ColorGenerator.pushColor(colors);
          color = ColorGenerator.popColor(colors);
  		tv_share.setBackgroundColor(Color.rgb(color.get(0), color.get(1), color.get(2)));
  		    
  		// Both are posted with zero delay, so they run on the next pass of the main loop, push
  		// first because it was posted first.
  		pushColorHandler.postDelayed(pushColorRunnable, 0);
  		popColorAndUpdateHandler.postDelayed(popColorAndUpdateRunnable, 0);
      
    }

 
	//**************************************************************
	//********* listener for clicked list item **********************
	//*************************************************************
    @Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Moves the highlight to the tapped row.
		lv.setItemChecked(position, true);
	      nomorJudul = position;
   	      
   	      // Example: tapping row 3 calls playSaxo(3), which loads saxophone3, shows its title and
   	      // loops it; tapping row 0 calls playAll(1).
   	      playSaxo(nomorJudul);
   	      // Set before the ad can show, so onAdClosed skips the exit dialog; when no ad is loaded
   	      // the video simply plays.
   	      gridClick = true;
  		 if (mInterstitialAd.isLoaded()){
	           mInterstitialAd.show();
		 }

		
	}
    
    
    /**
     * Converts density-independent pixels to pixels: 16 dp at density 2.0 gives 32, and 5 dp at
     * density 1.5 gives 7.5, which the int cast truncates to 7.
     */
    public static int getPixelsFromDPs(Activity activity, int dps){
        Resources r = activity.getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, r.getDisplayMetrics());
    }
    
    /**
     * Has the public void (View) signature that a layout's onClick attribute requires;
     * createChooser shows the app picker on every share instead of reusing a default app.
     */
    public void share(View view){
    	Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=com.example.despacito.saxophone");

        startActivity(Intent.createChooser(share, "Share DESPACITO saxophone"));  	
        } 
        
	/**
	 * The market scheme opens a store search for the given query.
	 */
	public void otherApps(View view){
		   Intent intent = new Intent(Intent.ACTION_VIEW);
		   intent.setData(Uri.parse("market://search?q=examplestudio"));
		   startActivity(intent);
	   }


	 private void requestNewInterstitial() {
	       // Each call sends a fresh request for the same ad unit.
	       mInterstitialAd.loadAd(new AdRequest.Builder().build());
	  }
    	  
  
	 public	 void  playSaxo (int judul){
		
				// Row 0 resets nomorJudul to 1 and hands playback over to the playlist.
				if(judul ==0) {
				 nomorJudul = 1;
	    		 playAll(nomorJudul);
				}
			
			else{
	   
		       // Created once and reused by later calls of this method and playAll.
		       if (mediaControls1 == null) {
		            mediaControls1 = new MediaController(MainActivity_Saxindo4.this);
		        }
		       
	   try {
		        // Set the MediaController instance to the videoView instance.
		        mediaControls1.setAnchorView(myVideoView1);
		        myVideoView1.setMediaController(mediaControls1);
		       
			        // A value outside 1 to 8 matches no case, so the current video and title stay
			        // unchanged.
			        switch(judul){

				        case (1):
				             myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.saxophone1));
				        	 tv_message.setText("Title : Despacito - Saxophone 1");
				             break;
				        case (2):
				             myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.saxophone2));
				              tv_message.setText("Title : Despacito - Saxophone 2");
				         break;
				        case (3):
				             myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.saxophone3));
				        	 tv_message.setText("Title : Despacito - Saxophone 3");
				         break;
				        
				        case (4):
				             myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.saxophone4));
				        	 tv_message.setText("Title : Despacito - Saxophone 4");
				         break;
				                
				        case (5):
				             myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.saxophone5));
				              tv_message.setText("Title : Despacito - Saxophone 5");
				         break;
				                
				        case (6):
				             myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.saxophone6));
				              tv_message.setText("Title : Despacito - Saxophone 6");
				         break;
				        
				        case (7):
				             myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.saxophone7));
				              tv_message.setText("Title : Despacito - Saxophone 7");
				         break;
				        
				        case (8):
				             myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.saxophone8));
				              tv_message.setText("Title : Despacito - Saxophone 8");
				         break;
				        
				   }
			        
		    } catch (Exception e) {
		    }
			 myVideoView1.requestFocus();
			 // Replaces any prepared listener set earlier on the VideoView, including playAll's,
			 // so the newly prepared player gets no completion handler and loops instead of
			 // advancing.
			 myVideoView1.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
		        // Loop the video and play it from the saved position
		        public void onPrepared(MediaPlayer mp) {
		        	 // Looping replays the same video without end.
		        	 mp.setLooping(true); 
		                myVideoView1.seekTo(positionVideo);
		                if (positionVideo == 0) {
		                    myVideoView1.start();
		                } else {
		                    myVideoView1.pause();
		                }
		            }
		         
		        }
		      );
			 
			}//end else judul>0
	
	}
	
	public	 void  playAll (int judul){
		
		if (mediaControls1 == null) {
	            mediaControls1 = new MediaController(MainActivity_Saxindo4.this);
	        }
	   
   try {
	        // Set the MediaController instance to the videoView instance.
	        mediaControls1.setAnchorView(myVideoView1);
	        myVideoView1.setMediaController(mediaControls1);
	       
		        // Each case loads video judul and records the one after it. Example: playAll(7)
		        // loads saxophone7 and sets nomorJudul2 to 8; on completion playAll(8) loads
		        // saxophone8 and sets it back to 1.
		        switch(judul){
			        case (1):
			        	 nomorJudul2 = 2;
			             myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.saxophone1));
			        	 tv_message.setText("Title : Despacito - Saxophone 1");
			             break;
			        case (2):
			        	 nomorJudul2 = 3;
			             myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.saxophone2));
			              tv_message.setText("Title : Despacito - Saxophone 2");
			         break;
			        case (3):
			        	 nomorJudul2 = 4;
			             myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.saxophone3));
			        	 tv_message.setText("Title : Despacito - Saxophone 3");
			         break;
			        
			        case (4):
			        	 nomorJudul2 = 5;
			             myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.saxophone4));
			        	 tv_message.setText("Title : Despacito - Saxophone 4");
			         break;
			                
			        case (5):
			        	 nomorJudul2 = 6;
			             myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.saxophone5));
			              tv_message.setText("Title : Despacito - Saxophone 5");
			         break;
			                
			        case (6):
			        	 nomorJudul2 = 7;
			             myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.saxophone6));
			              tv_message.setText("Title : Despacito - Saxophone 6");
			         break;
			        
			        case (7):
			        	 nomorJudul2 = 8;
			             myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.saxophone7));
			              tv_message.setText("Title : Despacito - Saxophone 7");
			         break;
			        
			        case (8):
			        	 nomorJudul2 = 1;
			             myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.saxophone8));
			              tv_message.setText("Title : Despacito - Saxophone 8");
			         break;
			        
			   }
		        
	    } catch (Exception e) {
	    }
		 myVideoView1.requestFocus();
		 // Without setLooping the player reaches its end, which fires the completion listener
		 // below.
		 myVideoView1.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
	        // Play from the saved position, then continue with the next video
	        public void onPrepared(MediaPlayer mp) {
	     
	                myVideoView1.seekTo(positionVideo);
	                if (positionVideo == 0) {
	                    myVideoView1.start();
	                } else {
	                    myVideoView1.pause();
	                }
	                
	                // Registered on the player just prepared, and calls playAll with the
	                // nomorJudul2 value stored when this video was loaded.
	                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
	                	
	            		public void onCompletion(MediaPlayer mp) {
	            			
	            		 	   playAll(nomorJudul2);
	            		      }    
	            		      });
	            }
	         
	        }
	      );
	
	
	}
    

    @Override

    public void onPause() {

        // Banners are paused before super.onPause; the null checks cover views that were never
        // found.
        if (mAdView != null) {

            mAdView.pause();

        }
        if (mAdView2 != null) {
            mAdView2.pause();
        }
        if (mAdView3 != null) {
            mAdView3.pause();
        }
        if (mAdView4 != null) {
            mAdView4.pause();
        }
    
        super.onPause();

    }

    @Override

    public void onResume() {

        // The superclass resumes first, then the banners.
        super.onResume();

        if (mAdView != null) {

            mAdView.resume();

        }
        if (mAdView2 != null) {
            mAdView2.resume();
        }
        if (mAdView3 != null) {
            mAdView3.resume();
        }
        if (mAdView4 != null) {
            mAdView4.resume();
        }
       
    }

    /**
     * The ad views are released and the color updates stopped before the activity is torn down.
     */
    @Override

    public void onDestroy() {

        // Releases each banner before the activity is torn down.
        if (mAdView != null) {
            mAdView.destroy();
        }
        if (mAdView2 != null) {
            mAdView2.destroy();
        }
        if (mAdView3 != null) {
            mAdView3.destroy();
        }
        if (mAdView4 != null) {
            mAdView4.destroy();
        }
        // Passing null removes every queued runnable and message of that handler, so no color
        // update touches the button after destruction.
        pushColorHandler.removeCallbacksAndMessages(null);
        popColorAndUpdateHandler.removeCallbacksAndMessages(null);
      
        super.onDestroy();

    }
    
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Shows an ad first if one is ready. The exit dialog then appears from onAdClosed, and
        // without an ad it appears at once. Back is consumed so that it does not also finish
        // the activity behind the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

           	   // Clears the flag an earlier list click may have left set, so onAdClosed opens the
           	   // dialog.
           	   gridClick = false;
    	       if (mInterstitialAd.isLoaded()) {
    	           mInterstitialAd.show();
    	       }else    	      
    	   	   showDialogFinish();    	      
    	   
    	   // Returning true consumes Back; other keys get the default handling below.
    	   return true;
       
            }
        return super.onKeyDown(keyCode, event);
    }
    
    private void showDialogFinish() {
    	 
		// The dialog takes its look from the AlertDialogStyle theme.
		AlertDialog.Builder builder1 = new AlertDialog.Builder(this,R.style.AlertDialogStyle);

		builder1.setTitle("DESPACITO saxophone");
		builder1.setMessage("Do you want to EXIT or SHARE ?");
		// Cancelable, so Back or a touch outside closes the dialog without sharing or exiting.
		builder1.setCancelable(true);
	
		builder1.setPositiveButton("SHARE",
	                    new DialogInterface.OnClickListener() {
	                        public void onClick(DialogInterface dialog, int id) {
	                        	// The dialog is dismissed before the chooser opens over the
	                        	// activity.
	                        	dialog.cancel();
	                        	share2();
                        
	                       }
	                       });
	
			    builder1.setNegativeButton("EXIT",
			                               new DialogInterface.OnClickListener() {
			                                   public void onClick(DialogInterface dialog, int id) {
			                                       
			                                	 // Closes only this activity. Queued color
			                                	 // updates are removed in onDestroy.
			                                	 finish();  
			                                   }
			                               });
			
		builder1.create().show();
 
    	
    	}
	    
	    /**
	     * Sends the same text and chooser title as share, but takes no View, so the dialog's
	     * listener can call it directly.
	     */
	    private void share2(){
	  
	        Intent share = new Intent(android.content.Intent.ACTION_SEND);
	        share.setType("text/plain");
	        share.putExtra(Intent.EXTRA_TEXT,
	                "https://play.google.com/store/apps/details?id=com.example.despacito.saxophone");
	
	        startActivity(Intent.createChooser(share, "Share DESPACITO saxophone"));
	
	
	    	}
}
