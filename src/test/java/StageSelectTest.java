/*
 * Tests stage select. Stepping is bounded by the unlocked stage. Stepping across a group border,
 * every 15 stages, scrolls the screen, and keys wait for the scroll to end. setStage is also
 * called directly to check its clamping and the borders it reports.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class StageSelectTest extends Emulator {

	@Test
	public void rightStaysOnTheOnlyUnlockedStageAndBackReturns() throws Exception {
		MovemoveCanvas c = toMenu(0);
		// With only stage 0 unlocked, RIGHT keeps SS at 0.
		press(FIRE, RIGHT);
		assertEquals(0, c.SS);
		command(midlet.cmd3);
		assertEquals(c.MENU_SCENE, c.scene_num);
	}

	@Test
	public void stepsScrollAcrossAGroupAndFireLoadsTheStage() throws Exception {
		MovemoveCanvas c = toMenu(16);
		// Stage select opens on the stored stage 16; going from 16 to 15 stays in one group, while
		// 15 to 14 crosses into the first group and scrolls.
		press(FIRE, LEFT);
		assertEquals(15, c.SS);
		assertFalse(c.scrolling);
		press(LEFT);
		assertEquals(14, c.SS);
		assertTrue(c.scrolling);
		await(() -> !c.scrolling);
		press(RIGHT);
		assertEquals(15, c.SS);
		assertTrue(c.scrolling);
		await(() -> !c.scrolling);
		press(FIRE);
		awaitBoard();
		assertTrue(boardIs(15));
	}

	@Test
	public void clearingTheLastStageOfAGroupReturnsToStageSelect() throws Exception {
		MovemoveCanvas c = toBoard(14);
		// These three pushes clear stage 14, the last of the first group.
		int[][] pushes = { { 4, 4, Canvas.KEY_NUM1 }, { 5, 4, Canvas.KEY_NUM1 }, { 6, 2, Canvas.KEY_NUM3 } };
		for (int[] p : pushes) {
			cursorTo(p[0], p[1]);
			press(p[2]);
			awaitSettled();
		}
		await(() -> c.scene_num == c.SELECTSTAGE_SCENE && c.SS == 15 && !c.scrolling);
		assertEquals(15, storedStage());
	}

	@Test
	public void setStageClampsAndReportsGroupCrossings() throws Exception {
		// start leaves the MIDlet at its intro with stage 50 unlocked and SS at 50.
		MovemoveCanvas c = start(50);
		assertFalse(c.setStage((byte) 1));
		assertEquals(50, c.SS);
		c.SS = 0;
		assertFalse(c.setStage((byte) -1));
		assertEquals(0, c.SS);
		for (int s = 0; s < 50; s++) {
			c.SS = (byte) s;
			// A step reports true only when it crosses 14/15, 29/30 or 44/45.
			assertEquals(s == 14 || s == 29 || s == 44, c.setStage((byte) 1));
			assertEquals(s + 1, c.SS);
			assertEquals(s == 14 || s == 29 || s == 44, c.setStage((byte) -1));
			assertEquals(s, c.SS);
		}
	}
}
