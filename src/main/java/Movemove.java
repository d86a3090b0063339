/*
 * MIDlet entry point: it builds the game canvas, makes it the current display on start, and turns
 * command presses into numeric codes passed to the canvas.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class Movemove extends MIDlet implements CommandListener{
	private MovemoveCanvas mmcanvas;
	private Display display;
	
	/**
	 * commandAction compares commands by identity, so these exact instances must be the ones
	 * attached to the canvas.
	 */
	public Command cmd1, cmd2, cmd3, cmd4, cmd5;
	
	public Movemove () {
		display=Display.getDisplay(this);
		mmcanvas=new MovemoveCanvas(this);
		cmd1 = new Command("Options", Command.SCREEN,1);
		cmd2 = new Command("Play", Command.SCREEN,3);		
		cmd3 = new Command("Back", Command.SCREEN,2);
		cmd4 = new Command("Options", Command.SCREEN,4);
		cmd5 = new Command("", Command.SCREEN,3);
		mmcanvas.setCommandListener(this);
		
	}//constructor --------------------------------
	
	
	public void commandAction(Command c, Displayable d) {		
		// Both Options commands map to code 1, Play to 2 and Back to 3; cmd5 or any other command
		// is ignored.
		if(c==cmd1||c==cmd4) mmcanvas.cmdListener((byte)1);
		else if (c==cmd2) mmcanvas.cmdListener((byte)2);
		else if (c==cmd3) mmcanvas.cmdListener((byte)3);
	}//commandAction---------------------------------	
	
	public void startApp() {
		display.setCurrent(mmcanvas);
	}//startApp -----------
	
	public void pauseApp() {}
	public void destroyApp(boolean unconditional) {}
	
}//Movemove ---------------------
