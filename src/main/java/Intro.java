/*
 * Paints the three intro screens at a fixed 128-pixel width from images loaded once in the
 * constructor. introPaint1 and introPaint3 draw a purple background with a 16-pixel checkerboard
 * and then the title art. introPaint2 draws a flat blue screen with a white band behind the logo
 * images. The int argument sets how far the background is filled.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Intro {
	private Image logo1, logo2, main_presents, main_title, main_press,
	              samsunglogo, http1, http2, present, sam_logo;

	public Intro() {
		// Everything loads in one try block, so a failed load skips the images after it.
		try{
			logo1=Image.createImage("/img/logo1.png");
			logo2=Image.createImage("/img/logo2.png");

			samsunglogo=Image.createImage("/img/samsunglogo.png");
			
			http1=Image.createImage("/img/http1.png");
			http2=Image.createImage("/img/http2.png");
			present=Image.createImage("/img/present.png");
			
			main_presents=Image.createImage("/img/main_presents.png");
			main_title=Image.createImage("/img/main_title.png");
			main_press=Image.createImage("/img/main_press.png");
			
			sam_logo=Image.createImage("/img/sam_logo.png");
		}catch(IOException ioe) {}
	}
	
	public void introPaint1 (Graphics g, int bg_height) {		
		g.setColor(0x4F2F4F);		
		g.fillRect(0,0,128,bg_height+16);	
		g.setColor(0x4F8F);			
		// This always draws ten rows of 16 pixels (160 px), whatever bg_height is; odd rows shift
		// the square 16 pixels right to form the checker.
		for( byte i=0 ; i<4 ; i++ ){
			for( byte j=0 ; j<10 ; j++ ){
				if( j%2 == 0 ) g.fillRect( i*32 , j*16, 16, 16 );
				else g.fillRect( i*32+16 , j*16, 16, 16 );				
			}
		}	
		g.setColor(0x49aa);
		g.fillRect(0,0,128,16);			
		g.setColor(0xffffff);	
		g.drawLine(0, 17, 128, 17);	
		
		g.drawImage(logo1, 1, 1, Graphics.TOP|Graphics.LEFT);
		g.drawImage(logo2, 65, 1, Graphics.TOP|Graphics.LEFT);
		
		g.drawImage(main_title, 64, 35, Graphics.HCENTER|Graphics.TOP);
		g.drawImage(main_press, 64, 102, Graphics.HCENTER|Graphics.TOP);
		// Anchored by its bottom-left corner at bg_height+16, so it sits at the bottom of the
		// filled area.
		g.drawImage(samsunglogo, 0, bg_height+16,Graphics.BOTTOM|Graphics.LEFT);		
	}
	
	/**
	 * bg_height is not used here; the fill is fixed at 128x160.
	 */
	public void introPaint2 (Graphics g, int bg_height) {		
		g.setColor(0x61de);		
		g.fillRect(0,0,128,160);						
		g.setColor(0xffffff);	
		g.fillRect(0,26,128,45);				
		
			g.drawImage(present, 64, 8, Graphics.HCENTER|Graphics.TOP);
			g.drawImage(sam_logo, 64, 32, Graphics.HCENTER|Graphics.TOP);
			g.drawImage(http1, 64, 76, Graphics.HCENTER|Graphics.TOP);
			g.drawImage(http2, 64, 108, Graphics.HCENTER|Graphics.TOP);
	}
	
	public void introPaint3 (Graphics g, int size) {		
		g.setColor(0x4F2F4F);		
		g.fillRect(0,0,128,size);	
		g.setColor(0x4F8F);			
		for( byte i=0 ; i<4 ; i++ ){
			// The row count is size/16, truncated: size 100 gives 6 rows covering 96 px, leaving
			// the last 4 px plain purple.
			for( byte j=0 ; j<size/16 ; j++ ){
				if( j%2 == 0 ) g.fillRect( i*32 , j*16, 16, 16 );
				else g.fillRect( i*32+16 , j*16, 16, 16 );				
			}
		}					
		g.drawImage(main_presents, 64, 10, Graphics.HCENTER|Graphics.TOP);
		g.drawImage(main_title, 64, 22, Graphics.HCENTER|Graphics.TOP);
		g.drawImage(main_press, 64, 91, Graphics.HCENTER|Graphics.TOP);
	}
	
}//Intro ---------------------------------------------
