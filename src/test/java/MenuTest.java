/*
 * Checks the main menu and the screens it opens, starting from a MIDlet moved past the intro. The
 * tests cover item wrap-around, opening each item by FIRE or by its digit, the how-to-play pages,
 * the options screen and the key guide. Scene numbers and the y fields of the menu objects show
 * where the game is.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class MenuTest extends Emulator {

	@Test
	public void upAndDownWrapAroundTheFourItems() throws Exception {
		MovemoveCanvas c = toMenu(0);
		press(UP);
		// UP from item 1 wraps to item 4, and DOWN wraps back.
		assertEquals(4, c.menulist.getY());
		press(DOWN);
		assertEquals(1, c.menulist.getY());
	}

	@Test
	public void fireDigitKeysAndPlayOpenEachItemsScreen() throws Exception {
		MovemoveCanvas c = toMenu(0);
		byte[] screens = { c.SELECTSTAGE_SCENE, c.GAMEDESC_SCENE, c.CONTROLLER_SCENE, c.KEY_GUIDE };
		for (int item = 0; item < 4; item++) {
			// DOWN is counted from item 1, so each return to the menu must leave item 1 selected.
			for (int i = 0; i < item; i++)
				press(DOWN);
			press(FIRE);
			assertEquals(screens[item], c.scene_num);
			// Stage select goes back with cmd3, the other screens with cmd1.
			command(c.scene_num == c.SELECTSTAGE_SCENE ? midlet.cmd3 : midlet.cmd1);
			assertEquals(c.MENU_SCENE, c.scene_num);

			// Digit keys 1 to 4 open the same items directly.
			press(Canvas.KEY_NUM1 + item);
			assertEquals(screens[item], c.scene_num);
			command(c.scene_num == c.SELECTSTAGE_SCENE ? midlet.cmd3 : midlet.cmd1);
		}
		// cmd2 opens stage select straight from the menu.
		command(midlet.cmd2);
		assertEquals(c.SELECTSTAGE_SCENE, c.scene_num);
	}

	@Test
	public void howToPlayTurnsItsPagesAndFireReturns() throws Exception {
		MovemoveCanvas c = toMenu(0);
		press(Canvas.KEY_NUM2, RIGHT);
		assertEquals(2, c.gamedesc.getY());
		press(LEFT);
		assertEquals(1, c.gamedesc.getY());
		press(FIRE);
		assertEquals(c.MENU_SCENE, c.scene_num);
	}

	@Test
	public void optionsApplyOnlyWhenConfirmed() throws Exception {
		MovemoveCanvas c = toMenu(0);
		// cmd1 confirms the backlight change made with RIGHT.
		press(Canvas.KEY_NUM3, RIGHT);
		command(midlet.cmd1);
		assertTrue(c.backlight);

		press(Canvas.KEY_NUM3, RIGHT, DOWN, LEFT, UP, UP);
		assertEquals(2, c.controller.getY());
		press(Canvas.KEY_POUND);
		assertEquals(c.MENU_SCENE, c.scene_num);
		assertFalse(c.backlight);
		assertFalse(c.sound);

		// FIRE also confirms, turning both settings back on.
		press(Canvas.KEY_NUM3, LEFT, DOWN, LEFT, FIRE);
		assertTrue(c.backlight);
		assertTrue(c.sound);
	}

	@Test
	public void withSoundOffACursorMovePlaysNoClip() throws Exception {
		MovemoveCanvas c = toMenu(0);
		// This path turns sound off, then two FIREs open stage select and start stage 0.
		press(Canvas.KEY_NUM3, DOWN, LEFT, FIRE, FIRE, FIRE);
		awaitBoard();
		// Cleared after the board loads, so only the cursor move's output counts.
		sounds.reset();
		press(RIGHT);
		// The pause gives any clip time to print before the captured output is checked.
		Thread.sleep(300);
		assertEquals(5, c.CX);
		assertFalse(sounds.toString().contains("AudioClip"));
	}

	@Test
	public void anyKeyLeavesTheKeyGuide() throws Exception {
		MovemoveCanvas c = toMenu(0);
		press(Canvas.KEY_NUM4);
		assertEquals(c.KEY_GUIDE, c.scene_num);
		// Even 0, which is no menu item's digit, leaves the guide.
		press(Canvas.KEY_NUM0);
		assertEquals(c.MENU_SCENE, c.scene_num);
	}
}
