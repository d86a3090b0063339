/*
 * Checks start-up: the scene order from intro to menu, with the title music started and stopped as
 * seen in the AudioClip print-out, and that the unlocked stage stored before start is shown in
 * stage select.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends Emulator {

	@Test
	public void introSplashAndTitleWithMusicLeadToTheMenu() throws Exception {
		MovemoveCanvas c = start(0);
		assertEquals(c.INTRO_SCENE, c.scene_num);
		press(FIRE);
		assertEquals(c.SAMSUNG_SCENE, c.scene_num);
		press(FIRE);
		assertEquals(c.START_SCENE, c.scene_num);
		// The title scene starts the loop clip, and leaving it stops the clip.
		assertTrue(sounds.toString().contains("AudioClip: play /sound/loop.mmf"));
		press(FIRE);
		assertEquals(c.MENU_SCENE, c.scene_num);
		assertTrue(sounds.toString().contains("AudioClip: stop /sound/loop.mmf"));
	}

	@Test
	public void theUnlockedStageIsKeptAcrossStarts() throws Exception {
		MovemoveCanvas c = toMenu(4);
		press(FIRE);
		assertEquals(c.SELECTSTAGE_SCENE, c.scene_num);
		// Stage select opens on the stored stage 4.
		assertEquals(4, c.SS);
	}
}
