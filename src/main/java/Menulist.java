/*
 * Holds the selected main-menu entry and paints the menu over a checkerboard background. setY
 * wraps the selection and getY reads it. paint uses the selection to place the highlight bar and
 * the white shadow text of the chosen entry.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menulist {
	private byte menu; // selected menu item, 1..4
	private Image main_menu_0;

	public Menulist () {
		menu=1;
		try{
			main_menu_0=Image.createImage("/img/main_menu_0.png");
		}catch(IOException ioe) {}
	}
	
	/**
	 * Wraps at both ends: 0 becomes 4 and any value above 4 becomes 1, so moving down from 4
	 * passes 5 and lands on 1. Negative values leave menu unchanged.
	 */
	public void setY(byte y) {
		if(y>0&&y<=4) menu=y;		
		else if(y==0) menu=4; 
		else if(y>4) menu=1;			
	}
	public byte getY() {
		return menu;
	}
	
	public void paint (Graphics g, int bg_height) {
		g.setColor(0x4F2F4F);		
		g.fillRect(0,0,128,bg_height);	
		g.setColor(0x4F8F);			
		for( byte i=0 ; i<4 ; i++ ){
			for( byte j=0 ; j<bg_height/16 ; j++ ){
				if( j%2 == 0 ) g.fillRect( i*32 , j*16, 16, 16 );
				else g.fillRect( i*32+16 , j*16, 16, 16 );				
			}
		}	
				
		g.drawImage(main_menu_0, 16, 15, Graphics.TOP|Graphics.LEFT);
		
		g.setColor(0xAF008F);	
		g.drawRect(17, 28, 94, 74);
		
		g.setColor(0x0);	
		g.drawRect(16, 27, 94, 74);		
		
		g.setColor(0xffffff);	
		g.fillRect(17, 28, 93, 72);
		
		g.setColor(0xAFAF8F);	
		g.drawLine(17, 28, 109, 28);
		g.drawLine(17, 46, 109, 46);
		g.drawLine(17, 64, 109, 64);
		g.drawLine(17, 82, 109, 82);
		g.drawLine(17, 100, 109, 100);
		
		g.setColor(0x8FCFCF);	
		// Rows are 18 px apart between the divider lines at y 28, 46, 64, 82 and 100; menu 3 gives
		// a 17 px bar starting at y=65, inside its row.
		g.fillRect(17, 29+(menu-1)*18, 93, 17);
		
		
		// Only the selected label is first drawn in white, one pixel lower. The dark labels below
		// are drawn for all four entries, so the white shows as a shadow on the selection alone.
		g.setColor(0xffffff);
		if(menu==1) {
			g.drawString("1.START", 23, 33, Graphics.TOP|Graphics.LEFT);
		}else if(menu==2) {
			g.drawString("2.HOW TO PLAY", 23, 51, Graphics.TOP|Graphics.LEFT);
		}else if(menu==3) {
			g.drawString("3.OPTIONS", 23, 69, Graphics.TOP|Graphics.LEFT);
		}else if(menu==4) {
			g.drawString("4.KEY GUIDE", 23, 87, Graphics.TOP|Graphics.LEFT);
		}
		
		g.setColor(0x202020);
		g.drawString("1.START", 23, 32, Graphics.TOP|Graphics.LEFT);
		g.drawString("2.HOW TO PLAY", 23, 50, Graphics.TOP|Graphics.LEFT);
		g.drawString("3.OPTIONS", 23, 68, Graphics.TOP|Graphics.LEFT);
		g.drawString("4.KEY GUIDE ", 23, 86, Graphics.TOP|Graphics.LEFT);
	}
}//Menulist -------------
