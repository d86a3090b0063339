/*
 * Paints the level-select screen from the canvas fields SS and scroll_theme. It draws a header
 * with the theme name, a strip of four theme images that slides horizontally, and a box showing
 * the level number between arrows. SS picks the theme in bands of 15 and is shown to the player as
 * SS+1.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Stage {
	public MovemoveCanvas canvas;
	
	private Image theme_1_main, theme_2_main, theme_3_main, theme_4_main, game_menu_3,
	arr_left, arr_right, ez;
	
	public Stage (MovemoveCanvas canvas) {
		this.canvas=canvas;
		
		try {
			// One try block loads every image, so a failure leaves the later fields null.
			theme_1_main=Image.createImage("/img/jelly.png");
			theme_2_main=Image.createImage("/img/alphabet.png");
			theme_3_main=Image.createImage("/img/fruits.png");
			theme_4_main=Image.createImage("/img/jewerly.png");
			
			arr_left=Image.createImage("/img/arr_left.png");
			arr_right=Image.createImage("/img/arr_right.png");
			
			ez=Image.createImage("/img/ez.png");	
		}catch(IOException ioe) {}		
	}
	
	public void paint (Graphics g) {
		
		String s=Integer.toString(canvas.SS+1);
		String category="";
		int themeLoc=0;
		
		g.setColor(0x4F2F4F);		
		g.fillRect(0,0,128,24);	
		g.setColor(0x0);		
		g.fillRect(0,24,128,44);
		g.setColor(0x4F8F);		
		g.fillRect(0,68,128,44);
		
		// Bands of 15: SS 0..14, 15..29, 30..44 and 45..59 give themeLoc 0, 68, 136 and 204, one
		// image spacing per theme. Outside 0..59 the name stays empty and themeLoc stays 0.
		if(canvas.SS>=0&&canvas.SS<15)	{
			themeLoc=0;
			category="JELLY";
		}else if(canvas.SS>=15&&canvas.SS<30) {
			themeLoc=68;
			category="ALPHABET";
		}else if(canvas.SS>=30&&canvas.SS<45) {
			themeLoc=136;
			category="FARM";
		}else if(canvas.SS>=45&&canvas.SS<60) {
			themeLoc=204;
			category="JEWEL BOX";
		}
		int cursorX=64;
		g.setColor(0);	
		g.drawString(category, cursorX , 8, Graphics.HCENTER|Graphics.TOP);
		g.setColor(0xffffff);	
		g.drawString(category, cursorX, 7, Graphics.HCENTER|Graphics.TOP);
		
		// The arrows sit at 30, 98 and 166, halfway between adjacent theme images, and shift with
		// the strip.
		g.drawImage(arr_right, 30+cursorX-themeLoc+canvas.scroll_theme, 42, Graphics.HCENTER|Graphics.TOP);
		g.drawImage(arr_right, 98+cursorX-themeLoc+canvas.scroll_theme, 42, Graphics.HCENTER|Graphics.TOP);
		g.drawImage(arr_right, 166+cursorX-themeLoc+canvas.scroll_theme, 42, Graphics.HCENTER|Graphics.TOP);
		
		g.setColor(0x4000A0);
		g.drawRect(35, 28, 55, 35);
		

		
		// With scroll_theme at 0, the current theme lands at x=63: for example SS=20 gives
		// themeLoc 68, so theme_2_main sits at 67+64-68=63, inside the frame spanning x 35..90.
		// scroll_theme offsets the whole strip.
		g.drawImage(theme_1_main, -1+cursorX-themeLoc+canvas.scroll_theme, 31, Graphics.HCENTER|Graphics.TOP);
		g.drawImage(theme_2_main, 67+cursorX-themeLoc+canvas.scroll_theme, 31, Graphics.HCENTER|Graphics.TOP);
		g.drawImage(theme_3_main, 135+cursorX-themeLoc+canvas.scroll_theme, 31, Graphics.HCENTER|Graphics.TOP);
		g.drawImage(theme_4_main, 203+cursorX-themeLoc+canvas.scroll_theme, 31, Graphics.HCENTER|Graphics.TOP);
				
		g.setColor(0xAF008F);	
		g.drawRect(23, 71, 77, 38);		
		g.setColor(0);	
		g.drawRect(22, 70, 77, 38);		
		
		g.setColor(0x8FCFCF);	
		g.fillRect(23, 71, 76, 18);	
		g.setColor(0xEFAFCF);	
		g.fillRect(23, 89, 76, 18);	
		
		g.setColor(0xAFAF8F);	
		g.drawLine(23, 71, 98, 71);
		g.drawLine(23, 89, 98, 89);
		g.drawLine(23, 107, 98, 107);
		
		g.setColor(0xffffff);
		g.drawString("LEVEL" , 32, 76, Graphics.TOP|Graphics.LEFT);
		g.setColor(0x4F4F4F);
		g.drawString("LEVEL" , 32, 75, Graphics.TOP|Graphics.LEFT);
		
		g.drawImage(arr_left, 63, 76, Graphics.TOP|Graphics.LEFT);
		g.drawImage(arr_right, 84, 76, Graphics.TOP|Graphics.LEFT);
		
		g.setColor(0xffffff);
		// The level number is centred at x=77, between the arrow images at 63 and 84; it is drawn
		// in white, then in grey one pixel higher.
		g.drawString(s , 77, 76, Graphics.HCENTER|Graphics.TOP);
		g.setColor(0x4F4F4F);	
		g.drawString(s , 77, 75, Graphics.HCENTER|Graphics.TOP);
	
		g.drawImage(ez , 64, 93, Graphics.HCENTER|Graphics.TOP);
		
		// The layout fills 112 px; on taller screens, checkerboard rows 7 and 8 cover y 112..143.
		if(canvas.getHeight()>112) {
			g.setColor(0x4F2F4F);		
			g.fillRect(0,112,128,32);	
			g.setColor(0x4F8F);					
			for( byte i=0 ; i<4 ; i++ ){
				for( byte j=7 ; j<9 ; j++ ){
					if( j%2 == 0 ) g.fillRect( i*32 , j*16, 16, 16 );
					else g.fillRect( i*32+16 , j*16, 16, 16 );				
				}
			}
		}	
	}
	
}
