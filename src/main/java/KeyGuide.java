/*
 * Paints the key guide screen: a checkerboard background over bg_height pixels, five guide images,
 * two vertical lines and labels for cursor and object moves. The images load once in the
 * constructor, and paint keeps no state between calls.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class KeyGuide {
	private Image keyguide_1, keyguide_2, keyguide_3, keyguide_4, keyguide_5;

	public KeyGuide() {
		try{
			// Everything loads in one try block, so a failed load leaves the later images null.
			keyguide_1=Image.createImage("/img/keyguide_1.png");
			keyguide_2=Image.createImage("/img/keyguide_2.png");
			keyguide_3=Image.createImage("/img/keyguide_3.png");
			keyguide_4=Image.createImage("/img/keyguide_4.png");
			keyguide_5=Image.createImage("/img/keyguide_5.png");
		}catch(IOException ioe) {}
	}
	
	public void paint (Graphics g, int bg_height) {
		g.setColor(0x4F2F4F);		
		g.fillRect(0,0,128,bg_height);	
		g.setColor(0x4F8F);			
		for( byte i=0 ; i<4 ; i++ ){
			// The row count is bg_height/16, truncated, so any remainder under 16 px stays plain
			// purple.
			for( byte j=0 ; j<bg_height/16 ; j++ ){
				if( j%2 == 0 ) g.fillRect( i*32 , j*16, 16, 16 );
				else g.fillRect( i*32+16 , j*16, 16, 16 );				
			}
		}	
		g.drawImage(keyguide_1, 56, 15, Graphics.TOP|Graphics.LEFT);	
		g.drawImage(keyguide_2, 41, 27, Graphics.TOP|Graphics.LEFT);	
		g.drawImage(keyguide_3, 56, 49, Graphics.TOP|Graphics.LEFT);
		g.drawImage(keyguide_4, 24, 60, Graphics.TOP|Graphics.LEFT);
		g.drawImage(keyguide_5, 77, 60, Graphics.TOP|Graphics.LEFT);
		
		g.setColor(0x8FCFCF);
		g.drawLine(23, 64, 23, 80);
		g.drawLine(104, 64, 104, 80);
		
		g.setColor(0xEFCFCF);
		// CURSOR MOVE is centred at x=64, between the OBJECT LEFT labels at x=5 and the OBJECT
		// RIGHT labels at x=89.
		g.drawString("CURSOR", 64, 86, Graphics.HCENTER|Graphics.TOP);
		g.drawString("MOVE", 64, 99, Graphics.HCENTER|Graphics.TOP);
		
		g.setColor(0xCFEFCF);
		g.drawString("OBJECT", 5, 83, Graphics.TOP|Graphics.LEFT);
		g.drawString("OBJECT", 89, 83, Graphics.TOP|Graphics.LEFT);
		g.drawString("LEFT", 5, 96, Graphics.TOP|Graphics.LEFT);
		g.drawString("RIGHT", 89, 96, Graphics.TOP|Graphics.LEFT);
	}

}
