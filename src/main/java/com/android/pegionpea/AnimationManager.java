/*
 * A single shared instance rotates banner images in one view. The image fades in, then out, and
 * the end of each fade-out moves the index on and swaps the image. Banners are added as the
 * download callback delivers them. Tapping a mostly opaque view opens EnquiryActivity with the
 * current banner's id.
 */
package com.android.pegionpea;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.renrilio.pegionpea.R;

import java.util.ArrayList;

public class AnimationManager implements Animation.AnimationListener,BannerDownloadListner{
	
	private Animation animFadein;
	private Animation animFadeout;
	public ArrayList<Banner> advertises = new ArrayList<Banner>();
	private View animatingView;
	private static AnimationManager instance;
	private Context cntx;
	/**
	 * The index is static, so it is shared by everything that uses the class and is kept between
	 * calls to startAnimation.
	 */
	public static int index=0;
	
	private AnimationManager(Context context){
		this.cntx =context;
	}
	
	
	/**
	 * Only the context from the first call is kept. Later calls get the same instance no matter
	 * which context they pass.
	 */
	public static AnimationManager getInstance(Context cx){
		if(instance==null){
			instance =new AnimationManager(cx);
		}
		return instance;
	}
	
	
	public void addBanner(Banner banner){
		advertises.add(banner);
	}
	
	 /**
	  * Passing null reuses the view from an earlier call. Each call loads new animations and sets
	  * the click listener again.
	  */
	 public void startAnimation(View view) {
		    if (view!=null) {
		      animatingView = view; 
		    }
		    animFadein =AnimationUtils.loadAnimation(cntx.getApplicationContext(),
		          R.anim.fade_in);
		    animFadeout =AnimationUtils.loadAnimation(cntx.getApplicationContext(),
			          R.anim.fade_out);
		 
		    animFadein.setAnimationListener(this);
		    animFadeout.setAnimationListener(this);
		    updateAdvertiseView();
		    animatingView.setVisibility(View.VISIBLE);
			animatingView.startAnimation(animFadein);
			animatingView.setOnClickListener(new View.OnClickListener(){
					public void onClick(View v) {
						try{
							// A tap counts only while the view's alpha is above 0.8. Any exception
							// in the handler is swallowed.
							if(v.getAlpha()>0.8){
								if(cntx != null ){
									Intent intent = new Intent(cntx,EnquiryActivity.class);
									intent.putExtra("product_id",advertises.get(index).getAdvId());
									cntx.startActivity(intent);
								}
							}
						}catch(Exception ex){
						}
					}
				});
		  }
	 
	   
	    /**
	     * Fade-in leads into fade-out, and fade-out moves to the next banner and fades in again,
	     * so the cycle never stops.
	     */
	    public void onAnimationEnd(Animation animation) {
	      if(animation == animFadein){
	        animatingView.startAnimation(animFadeout);
	      } else if (animation == animFadeout) {
	        index++;     
	        updateAdvertiseView();
	        animatingView.startAnimation(animFadein);
	      }
	    }

	    public void onAnimationRepeat(Animation animation) {
		     
	    }

	    public void onAnimationStart(Animation animation) {
	     
	    }
		
	    /**
	     * Wraps the index. With 3 banners it goes 0, 1, 2, 0. With an empty list the image is left
	     * unchanged.
	     */
	    public void updateAdvertiseView(){
	    	if(index  >=advertises.size()){
	    		index =0;
	    	}
	    	if(index < advertises.size()){
			    Banner adv =advertises.get(index);
			    ImageView advertiseIV =(ImageView) animatingView.findViewById(R.id.add_logo);
			    advertiseIV.setImageBitmap(adv.getImg());
	    	}
	    }
	    
	    public void clearBanners(){
	    	index=0;
	    	advertises.clear();
	    }
	   

		public void onProductListDownloadFinish() {
			
		}


		/**
		 * Null images are ignored, so the rotation only ever holds downloaded banners.
		 */
		public void onImageDownloadFinish(Banner image) {
			if(image!=null){			  addBanner(image);}		
		}
	 
}
