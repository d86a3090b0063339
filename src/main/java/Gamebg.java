/*
 * Renders the play field from the canvas's block grid CL, along with the cursor, move guides,
 * erase flashes and stage-clear pictures. Each cell is 12 pixels wide and 13 tall, so cell
 * (col,row) lands at (12*col, 13*row). paint draws all 8 by 10 cells plus the stage and side
 * images, while paint2 redraws only the inner 6 by 8 cells. erasePaint and drawGuide draw on top
 * of what either one painted.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Gamebg{
	
	MovemoveCanvas canvas;
	private Image
		theme_1_0,
		theme_1_1,
		theme_1_2,
		theme_1_3,
		theme_1_4,
		theme_1_5,
		theme_1_6,
		theme_1_7,
		theme_1_8,
		light_1_c,
		light_1,
		light_2,
		game_stage,
		nemo,
		n01,
		n03;
	

	public Gamebg(MovemoveCanvas canvas){

		try{
			theme_1_0 = Image.createImage("/img/theme_1_0.png");
			theme_1_1 = Image.createImage("/img/theme_1_1.png");
			theme_1_2 = Image.createImage("/img/theme_1_2.png");
			theme_1_3 = Image.createImage("/img/theme_1_3.png");
			theme_1_4 = Image.createImage("/img/theme_1_4.png");
			theme_1_5 = Image.createImage("/img/theme_1_5.png");
			theme_1_6 = Image.createImage("/img/theme_1_6.png");
			theme_1_7 = Image.createImage("/img/theme_1_7.png");
			theme_1_8 = Image.createImage("/img/theme_1_8.png");
			light_2 = Image.createImage("/img/light_2.png");
			light_1 = Image.createImage("/img/light_1.png");
			light_1_c = Image.createImage("/img/light_1_c.png");
			game_stage = Image.createImage("/img/game_stage.png");
			nemo = Image.createImage("/img/nemo.png");
			n01 = Image.createImage("/img/01.png");
			n03 = Image.createImage("/img/03.png");
		}catch(IOException ioe){}
		
		this.canvas = canvas;

	}
	
	
	
	public void paint(Graphics g){
		
		g.setColor(0x920055);
		g.fillRect(120,0,8,112);
		g.setColor(0x2f0000);
		g.fillRect(0,0,120,112);	
		
		// Rows 0 to 7 and columns 0 to 9 include the outer ring of cells, which paint2 leaves
		// alone.
		for(byte row=0;row<=7;row++)
			for(byte col=0;col<=9;col++)
				drawChar(canvas.CL[row][col],col,row,g);
				
		// Guides appear only while cursor_move is set and SS is 0 or 1.
		if( canvas.cursor_move && canvas.SS < 2 ) drawGuide(g);
		g.setColor(0xEFEF4F);
		// The 11 by 12 outline sits inside the cursor cell; for CX 3 and CY 2 it spans x 36 to 47
		// and y 26 to 38.
		g.drawRect(12*(canvas.CX),13*(canvas.CY),11,12);

		g.drawImage(game_stage,0,104,Graphics.TOP|Graphics.LEFT);
		g.drawImage(nemo,128,0,Graphics.TOP|Graphics.RIGHT);

	}
	/**
	 * Same board and cursor as paint, but limited to the inner cells and without the stage and
	 * side images.
	 */
	public void paint2(Graphics g){
		
		g.setColor(0x920055);
		g.fillRect(120,0,8,112);
		g.setColor(0x2f0000);
		g.fillRect(0,0,120,112);	
		
		for(byte row=1;row<=6;row++)
			for(byte col=1;col<=8;col++)
				drawChar(canvas.CL[row][col],col,row,g);
				
		if( canvas.cursor_move && canvas.SS < 2 ) drawGuide(g);
		g.setColor(0xEFEF4F);
		g.drawRect(12*(canvas.CX),13*(canvas.CY),11,12);
	}
	public void erasePaint(Graphics g){
		// Cells flagged 1 in erase_arr get light_1 when move_kind is 1 and light_2 for any other
		// move_kind.
		for(byte row=1;row<=6;row++)
			for(byte col=1;col<=8;col++)
				if(	canvas.erase_arr[row][col] == 1){
					if( canvas.move_kind == 1)
						g.drawImage(light_1,12*col,13*row,Graphics.TOP|Graphics.LEFT);
					else
						g.drawImage(light_2,12*col,13*row,Graphics.TOP|Graphics.LEFT);
				}
	}
	/**
	 * Kinds 1 to 8 draw theme_1_1 to theme_1_8, and kind 9 draws theme_1_0. Any other kind,
	 * including 0, draws nothing, so empty cells stay blank.
	 */
	private void drawChar(byte kind, byte c, byte r, Graphics g){
		switch(kind){
		case 1:
			g.drawImage(theme_1_1,12*c,13*r,Graphics.TOP|Graphics.LEFT);
			break;
		case 2:
			g.drawImage(theme_1_2,12*c,13*r,Graphics.TOP|Graphics.LEFT);
			break;
		case 3:
			g.drawImage(theme_1_3,12*c,13*r,Graphics.TOP|Graphics.LEFT);
			break;
		case 4:
			g.drawImage(theme_1_4,12*c,13*r,Graphics.TOP|Graphics.LEFT);
			break;
		case 5:
			g.drawImage(theme_1_5,12*c,13*r,Graphics.TOP|Graphics.LEFT);
			break;
		case 6:
			g.drawImage(theme_1_6,12*c,13*r,Graphics.TOP|Graphics.LEFT);
			break;
		case 7:
			g.drawImage(theme_1_7,12*c,13*r,Graphics.TOP|Graphics.LEFT);
			break;
		case 8:
			g.drawImage(theme_1_8,12*c,13*r,Graphics.TOP|Graphics.LEFT);
			break;
		case 9:
			g.drawImage(theme_1_0,12*c,13*r,Graphics.TOP|Graphics.LEFT);
			break;
		}
	}
	
	/**
	 * Both states draw theme_1_5 at (35,40); the lit state adds the light_1_c overlay and a
	 * shadowed "Clear!!" caption.
	 */
	public void drawClear(Graphics g, boolean lit){
		if( !lit ){
			g.drawImage(theme_1_5,10*3+5,10*4,Graphics.TOP|Graphics.LEFT);
		}else{
			g.drawImage(theme_1_5,10*3+5,10*4,Graphics.TOP|Graphics.LEFT);
			g.drawImage(light_1_c,32,36,Graphics.TOP|Graphics.LEFT);
			
			g.setColor(0);
			g.drawString("Clear!!",50+1,39+1,Graphics.TOP|Graphics.LEFT);
			g.setColor(0xffffff);
			g.drawString("Clear!!",50,39,Graphics.TOP|Graphics.LEFT);
		}
	}
	/**
	 * Draws two rows of all eight block kinds at y 24 and y 55. The lit layout shifts the top row
	 * one place right, wrapping the last image to the front, and the bottom row one place left.
	 * Calls that alternate lit therefore make both rows appear to rotate.
	 */
	public void drawClear2(Graphics g, boolean lit){
		if(!lit){
			g.drawImage(theme_1_1,12,24,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_1_2,12*2,24,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_1_3,12*3,24,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_1_4,12*4,24,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_1_5,12*5,24,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_1_6,12*6,24,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_1_7,12*7,24,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_1_8,12*8,24,Graphics.TOP|Graphics.LEFT);
			
			g.drawImage(theme_1_5,12,55,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_1_7,12*2,55,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_1_6,12*3,55,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_1_2,12*4,55,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_1_1,12*5,55,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_1_3,12*6,55,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_1_8,12*7,55,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_1_4,12*8,55,Graphics.TOP|Graphics.LEFT);
		}else{
			g.drawImage(theme_1_8,12,24,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_1_1,12*2,24,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_1_2,12*3,24,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_1_3,12*4,24,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_1_4,12*5,24,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_1_5,12*6,24,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_1_6,12*7,24,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_1_7,12*8,24,Graphics.TOP|Graphics.LEFT);
			
			g.drawImage(theme_1_7,12,55,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_1_6,12*2,55,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_1_2,12*3,55,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_1_1,12*4,55,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_1_3,12*5,55,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_1_8,12*6,55,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_1_4,12*7,55,Graphics.TOP|Graphics.LEFT);
			g.drawImage(theme_1_5,12*8,55,Graphics.TOP|Graphics.LEFT);
		}
	}
	

// marks blocks that can move into an empty neighbouring cell
public void drawGuide(Graphics g){

	// Scanning only inner cells keeps col-1 and col+1 within columns 0 to 9. Kinds 0 and 9 are
	// skipped; any other block beside an empty cell gets an outline and an arrow on that side, or
	// both arrows if both sides are empty.
	for(byte row=1;row<=6;row++)
		for(byte col=1;col<=8;col++){
			if( canvas.CL[row][col] != 0 && canvas.CL[row][col] != 9){
				if( canvas.CL[row][col+1] == 0 ){
					g.setColor(0xef8f8f);
					g.drawRect(12*(col),13*(row),11,12);
					// Right arrow: a shaft from the cell's right edge 4 pixels into the next cell,
					// with two short diagonal strokes forming the head.
					g.drawLine( 12*col+11, 13*row+6, 12*col+15, 13*row+6 );
					g.drawLine( 12*col+15, 13*row+6, 12*col+13, 13*row+4 );
					g.drawLine( 12*col+15, 13*row+6, 12*col+13, 13*row+8 );					
				}
				if( canvas.CL[row][col-1] == 0 ){
					g.setColor(0xef8f8f);
					g.drawRect(12*(col),13*(row),11,12);
					g.drawLine( 12*col, 13*row+6, 12*col-4, 13*row+6 );
					g.drawLine( 12*col-4, 13*row+6, 12*col-2, 13*row+4 );
					g.drawLine( 12*col-4, 13*row+6, 12*col-2, 13*row+8 );
				}
			}
		}
	// For a non-empty cursor cell, n01 and n03 mark its empty left and right neighbours. This
	// reads CX-1 and CX+1, so CX must stay between 1 and 8.
	if( canvas.CL[canvas.CY][canvas.CX] != 0){
	if( canvas.CL[canvas.CY][canvas.CX-1] == 0 )
		g.drawImage( n01, 12*(canvas.CX)-7, 13*(canvas.CY)+4, Graphics.TOP|Graphics.LEFT );
	if( canvas.CL[canvas.CY][canvas.CX+1] == 0 )
		g.drawImage( n03, 12*(canvas.CX)+11+6, 13*(canvas.CY)+4, Graphics.TOP|Graphics.LEFT );
	}
}
}
