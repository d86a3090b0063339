/*
 * Draws the board, move guides and clear screens for one tile set, reading all game state from the
 * canvas passed to the constructor. The board CL is indexed [row][column], and each cell becomes a
 * 12x13 pixel tile at (column*12, row*13), with tile codes turned into images by drawChar. paint
 * draws the whole 8x10 grid plus the frame images, while paint2 draws only the inner 6x8 cells.
 * erasePaint overlays highlights without clearing, so it must run after one of them. drawGuide
 * reads neighbouring cells and the cursor position CX, CY.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Gamebg5 {
	MovemoveCanvas canvas;
	
	/**
	 * Tile images: drawChar maps codes 1 to 8 to theme_5_1 through theme_5_8, and code 9 to
	 * theme_5_0.
	 */
	private Image theme_5_0, theme_5_1, theme_5_2, theme_5_3, theme_5_4,
	              theme_5_5, theme_5_6, theme_5_7, theme_5_8;
	private Image nemo, light_3, light_4, game_stage, n01,n03;
	
	public Gamebg5(MovemoveCanvas canvas) {
		// All images load in one try block, so an IOException from any load skips the loads after
		// it and leaves those fields null.
		try {
			theme_5_0=Image.createImage("/img/theme_5_0.png");
			theme_5_1=Image.createImage("/img/theme_5_1.png");
			theme_5_2=Image.createImage("/img/theme_5_2.png");
			theme_5_3=Image.createImage("/img/theme_5_3.png");
			theme_5_4=Image.createImage("/img/theme_5_4.png");
			theme_5_5=Image.createImage("/img/theme_5_5.png");
			theme_5_6=Image.createImage("/img/theme_5_6.png");
			theme_5_7=Image.createImage("/img/theme_5_7.png");
			theme_5_8=Image.createImage("/img/theme_5_8.png");
			
			light_3=Image.createImage("/img/light_3_f.png");
			light_4=Image.createImage("/img/light_4_f.png");
			
			game_stage=Image.createImage("/img/game_stage.png");
			nemo=Image.createImage("/img/nemo.png");
						
			n01=Image.createImage("/img/01.png");
			n03=Image.createImage("/img/03.png");		
		}catch(IOException ioe) {}
		this.canvas=canvas;		
	}//Gamebg5 ---------------

	/**
	 * Full redraw: it fills the 120x112 board area and the 8-pixel strip to its right, then draws
	 * rows 0..7 and columns 0..9, so CL must be at least 8 by 10.
	 */
	public void paint (Graphics g) {
		g.setColor(0x920055);
		g.fillRect(120,0,8,112);		
			
		g.setColor(0x2F0000);
		g.fillRect(0, 0, 120,112);
		
		for(byte i=0;i<=7;i++) {
			for(byte j=0;j<=9;j++) {					
				drawChar(canvas.CL[i][j],j,i,g);
			}
		}
		// Move guides appear only while cursor_move is set and SS is below 2, which Stage shows as
		// levels 1 and 2.
		if(canvas.cursor_move&&canvas.SS<2) drawGuide(g);
		
		g.setColor(0xEFEF4F);	
		// A drawRect of width 11 and height 12 outlines exactly one 12x13 cell; for example CX=3,
		// CY=2 outlines x 36..47, y 26..38.
		g.drawRect(12*canvas.CX, 13*canvas.CY, 11, 12);			
		
		// The frame images are drawn last so they sit over the board; nemo is anchored by its
		// top-right corner at the right screen edge, x=128.
		g.drawImage(game_stage, 0, 104, Graphics.TOP|Graphics.LEFT);
		g.drawImage(nemo, 128, 0, Graphics.TOP|Graphics.RIGHT);
	}
	
	/**
	 * Same as paint, but it redraws only the inner cells (rows 1..6, columns 1..8) and skips the
	 * frame images.
	 */
	public void paint2 (Graphics g) {
		g.setColor(0x920055);
		g.fillRect(120,0,8,112);		
			
		g.setColor(0x2F0000);
		g.fillRect(0, 0,  120,112);
		
		for(byte i=1;i<=6;i++) {
			for(byte j=1;j<=8;j++) {					
				drawChar(canvas.CL[i][j],j,i,g);
			}
		}
		if(canvas.cursor_move&&canvas.SS<2) drawGuide(g);
		
		g.setColor(0xEFEF4F);	
		g.drawRect(12*canvas.CX, 13*canvas.CY, 11, 12);
	}
	
	/**
	 * On each inner cell whose erase_arr entry is 1, it overlays light_3 when move_kind is 1 and
	 * light_4 for any other value.
	 */
	public void erasePaint (Graphics g) {	
		for(byte i=1;i<=6;i++) {
		for(byte j=1;j<=8;j++) {	
			if(canvas.erase_arr[i][j]==1) {
				if(canvas.move_kind==1) {
					g.drawImage(light_3,j*12,i*13,Graphics.TOP|Graphics.LEFT);
				} else {
					g.drawImage(light_4,j*12,i*13,Graphics.TOP|Graphics.LEFT);
				}
			} 
		}
		}		
	}
	
	/**
	 * Code 0, and any code outside 1..9, matches no case and draws nothing, so the background
	 * shows through.
	 */
	private void drawChar(byte kind, byte sx, byte sy, Graphics g) {
		switch(kind) {
		case 1:		g.drawImage(theme_5_1, sx*12, sy*13, Graphics.TOP|Graphics.LEFT);  break;
		case 2:		g.drawImage(theme_5_2, sx*12, sy*13, Graphics.TOP|Graphics.LEFT);  break;
		case 3:		g.drawImage(theme_5_3, sx*12, sy*13, Graphics.TOP|Graphics.LEFT);  break;
		case 4:		g.drawImage(theme_5_4, sx*12, sy*13, Graphics.TOP|Graphics.LEFT);  break;
		case 5:		g.drawImage(theme_5_5, sx*12, sy*13, Graphics.TOP|Graphics.LEFT);  break;
		case 6:		g.drawImage(theme_5_6, sx*12, sy*13, Graphics.TOP|Graphics.LEFT);  break;
		case 7:		g.drawImage(theme_5_7, sx*12, sy*13, Graphics.TOP|Graphics.LEFT);  break;
		case 8:		g.drawImage(theme_5_8, sx*12, sy*13, Graphics.TOP|Graphics.LEFT);  break;
		case 9:		g.drawImage(theme_5_0, sx*12, sy*13, Graphics.TOP|Graphics.LEFT);  break;
		}	
	}//drawChar -------------	

	/**
	 * With s false, only theme_5_2 is drawn at (32,42). With s true, the tile moves up to y=36 and
	 * "Clear!!" is drawn in white one pixel down-right, then in black over it, giving a shadow.
	 */
	public void drawClear (Graphics g, boolean s) {
		if(!s) {
			g.drawImage(theme_5_2,32,42, Graphics.TOP|Graphics.LEFT);
		} else { // clear
			g.drawImage(theme_5_2,32,36, Graphics.TOP|Graphics.LEFT);
			
			g.setColor(0xffffff);	
			g.drawString("Clear!!",51,40,Graphics.TOP|Graphics.LEFT);
			
			g.setColor(0);	
			g.drawString("Clear!!",50,39,Graphics.TOP|Graphics.LEFT);				
		}
	}
	/**
	 * Draws two rows of eight tiles at x 12..96 in steps of 12. In the clear version the top row
	 * keeps the same order rotated right by one, and the bottom row is rotated left by one.
	 */
	public void drawClear2 (Graphics g, boolean s) {
		if(!s) {
			g.drawImage(theme_5_1,12,24,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_5_2,24,24,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_5_3,36,24,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_5_4,48,24,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_5_5,60,24,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_5_6,72,24,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_5_7,84,24,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_5_8,96,24,Graphics.TOP|Graphics.LEFT);
			
			g.drawImage(theme_5_5,12,55,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_5_7,24,55,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_5_6,36,55,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_5_2,48,55,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_5_1,60,55,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_5_3,72,55,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_5_8,84,55,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_5_4,96,55,Graphics.TOP|Graphics.LEFT);			
		} else { // clear		
			g.drawImage(theme_5_8,12,24,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_5_1,24,24,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_5_2,36,24,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_5_3,48,24,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_5_4,60,24,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_5_5,72,24,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_5_6,84,24,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_5_7,96,24,Graphics.TOP|Graphics.LEFT);
			
			g.drawImage(theme_5_7,12,55,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_5_6,24,55,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_5_2,36,55,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_5_1,48,55,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_5_3,60,55,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_5_8,72,55,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_5_4,84,55,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_5_5,96,55,Graphics.TOP|Graphics.LEFT);					
		}
	}

	/**
	 * For each inner cell holding a tile other than code 9, it draws an outline and a right arrow
	 * if the cell to the right is empty (0), and a left arrow if the cell to the left is empty.
	 * Columns 1..8 keep j-1 and j+1 inside 0..9.
	 */
	public void drawGuide (Graphics g) {
		for(byte i=1;i<=6;i++) {
		for(byte j=1;j<=8;j++) {	
			if(canvas.CL[i][j]!=0 && canvas.CL[i][j] != 9) {
				if(canvas.CL[i][j+1]==0) {
					g.setColor(0xEF8F8F);	
					g.drawRect(12*j, 13*i, 11, 12);
					// The arrow shaft runs from the cell's right edge (x+11) to x+15 at mid-height
					// y+6, then two head strokes run back to (x+13, y+4) and (x+13, y+8).
					g.drawLine(12*j+11, 13*i+6, 12*j+15, 13*i+6);
					g.drawLine(12*j+15, 13*i+6, 12*j+13, 13*i+4);
					g.drawLine(12*j+15, 13*i+6, 12*j+13, 13*i+8);			
				} 
				if(canvas.CL[i][j-1]==0) {
					g.setColor(0xEF8F8F);	
					g.drawRect(12*j, 13*i, 11, 12);
					g.drawLine(12*j, 13*i+6, 12*j-4, 13*i+6);
					g.drawLine(12*j-4, 13*i+6, 12*j-2, 13*i+4);
					g.drawLine(12*j-4, 13*i+6, 12*j-2, 13*i+8);			
				}
			}
		}
		}
		// Cursor hints: when the matching neighbour is empty, n01 goes 7 pixels left of the cursor
		// cell and n03 goes 5 pixels past its right edge. Unlike the loop, this check does not
		// exclude code 9, and CX needs a column on each side.
		if(canvas.CL[canvas.CY][canvas.CX]!=0) {
		if(canvas.CL[canvas.CY][canvas.CX-1]==0) {
			g.drawImage(n01,12*canvas.CX-7,13*canvas.CY+4,Graphics.TOP|Graphics.LEFT);
		}
		if(canvas.CL[canvas.CY][canvas.CX+1]==0) {
			g.drawImage(n03,12*canvas.CX+17,13*canvas.CY+4,Graphics.TOP|Graphics.LEFT);
		}
		}
	}
	

}
