/*
 * Drives the mod through one HostExample shared by every test, so settings, the player, panels and
 * the analytics file carry over between tests. Each test starts logged out after a pause. The
 * tests check item registration, what login hands out and opens, how clicks change markers, panels
 * and the preview, and what logout clears.
 */
package ism.items;

import env.Environment;

import game.PlayerContext;

import gui.ToolPanels;

import host.HostExample;

import ism.core.ModBootstrap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemModelMesher;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import panels.ToolPanel;

import selection.BoundingBox;

import java.awt.Frame;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JLabel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class HostedModTest {

	/**
	 * Longer than the interval within which swings count once.
	 */
	private static final long SWING_PAUSE_MILLIS = 300;

	/**
	 * Built once for the whole class, so each test sees whatever state earlier tests left in the
	 * mod and the player.
	 */
	private static HostExample host;

	@BeforeAll
	static void startHost() throws Exception {
		new File("mods/ism").mkdirs();
		// Written and loaded before the host exists, so openWin=world is in place when the mod
		// starts.
		loadSettings("mods/ism/setting.txt", "openWin=world");
		host = new HostExample();
		// Waits until the start-up that the mod's init began has finished.
		ModBootstrap.main(null);
	}

	@BeforeEach
	void logOut() throws InterruptedException {
		host.run("logout");
		// The pause keeps a test's first swing from falling in the same counting interval as the
		// previous test's last one.
		Thread.sleep(SWING_PAUSE_MILLIS);
	}

	private static void loadSettings(String path, String text) throws IOException {
		File file = new File(path);
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		// Loads into the shared ModBootstrap.settings, so a value set from any file stays in force
		// for later tests until set again.
		ModBootstrap.settings.load(file);
	}

	private static int explorers(String state) {
		// The limit -1 keeps trailing empty pieces, so n matches give n + 1 pieces: text ending in
		// one match splits in two and counts 1, where the default split would drop the empty tail
		// and count 0.
		return state.split("item\\.item_explorer", -1).length - 1;
	}

	private static String positionOf(ToolPanel panel) {
		return ((JLabel) panel.getContentPane().getComponent(0)).getText();
	}

	private static boolean mainWindowShowing() {
		return Arrays.stream(Frame.getFrames()).anyMatch(frame -> frame.isVisible() && frame.getTitle().equals(Environment.getMark()));
	}

	private static void hideMainWindow() {
		Arrays.stream(Frame.getFrames()).filter(frame -> frame.getTitle().equals(Environment.getMark())).forEach(frame -> frame.setVisible(false));
	}

	private static long itemUses() throws IOException {
		return Files.readAllLines(new File(Environment.getModFolder(), "analytics.txt").toPath()).stream().filter(line -> line.startsWith("item_use")).count();
	}

	@Test
	void loadingRegistersEveryItemOnTheTabWithItsModel() {
		ItemModelMesher mesher = Minecraft.func_71410_x().func_175599_af().func_175037_a();
		List<String> names = Arrays.asList("explorer", "bounding_box", "place", "repos", "remove", "shape");
		// The registry is a LinkedHashMap, so this also checks the order in which the six items
		// were registered.
		assertEquals(names.stream().map(name -> "ism:item_" + name).collect(Collectors.toList()), Arrays.asList(host.registry.keySet().toArray()));
		for (String name : names) {
			Item item = host.registry.get("ism:item_" + name);
			assertSame(ModItems.creativeTab, item.func_77640_w());
			assertEquals("item.item_" + name, item.func_77658_a());
			assertEquals("ism:item_" + name + "#inventory", mesher.getLocation(item, 0).toString());
		}
	}

	@Test
	void loginHandsOutTheExplorerByDropModeAndSetsUpThePanels() throws IOException {
		// Hiding the main window first lets the later check show that the login opened it again.
		hideMainWindow();
		ToolPanels.show(ToolPanels.removePanel);
		// The panels are expected to show the floored block, so 3.5, 70, -7.5 appears as x 3, y
		// 70, z -8.
		host.run("pos 3.5 70 -7.5");

		assertEquals(1, explorers(host.run("login survival")));
		// A second login while one explorer is held still leaves one, so it is not handed out
		// twice.
		assertEquals(1, explorers(host.run("login spectator")));
		assertFalse(ToolPanels.isShowing(ToolPanels.removePanel));
		assertEquals("x 3, y 70, z -8", positionOf(ToolPanels.placePanel));
		assertEquals("x 3, y 70, z -8", positionOf(ToolPanels.shapePanel));
		assertTrue(mainWindowShowing());

		loadSettings("drop.txt", "dropExpl=creative");
		// Emptying the inventory makes the count after the next login depend only on the drop
		// mode.
		Arrays.fill(host.player.field_71071_by.field_70462_a, null);
		assertEquals(0, explorers(host.run("login survival")));
		assertEquals(1, explorers(host.run("login creative")));

		loadSettings("drop.txt", "dropExpl=noGM");
		Arrays.fill(host.player.field_71071_by.field_70462_a, null);
		assertEquals(0, explorers(host.run("login creative")));
		// Puts the drop mode back so later tests log in under anyGM again.
		loadSettings("drop.txt", "dropExpl=anyGM");
	}

	@Test
	void itemUsesActOnceASwingAndOnlyServerSide() throws Exception {
		host.run("login survival");
		long tracked = itemUses();
		hideMainWindow();
		host.run("right explorer");
		assertTrue(mainWindowShowing());

		host.run("pos 1 2 3");
		assertTrue(host.run("left bounding_box").contains("markers: {RED=(1, 2, 3)}"));
		host.run("left bounding_box");
		assertTrue(host.run("right bounding_box").contains("markers: {RED=(1, 2, 3)}"));
		host.run("pos 4 6 0");
		assertTrue(host.run("right bounding_box").contains("markers: {RED=(1, 2, 3), GREEN=(4, 6, 0)}"));
		Thread.sleep(SWING_PAUSE_MILLIS);
		host.run("left bounding_box");
		assertEquals(new BlockPos(1, 2, 3), BoundingBox.getFirst());

		// The preview is expected to span the per-axis minimum and maximum of the corners (1, 2,
		// 3) and (4, 6, 0), giving (1, 2, 0) and (4, 6, 3).
		assertTrue(host.run("right place").endsWith("preview: [(1, 2, 0), (4, 6, 3)]"));
		assertTrue(ToolPanels.isShowing(ToolPanels.placePanel));
		assertEquals("x 4, y 6, z 0", positionOf(ToolPanels.placePanel));
		host.run("left place");
		assertEquals("x 4, y 7, z 0", positionOf(ToolPanels.placePanel));
		host.run("right repos");
		host.run("right remove");
		assertTrue(ToolPanels.isShowing(ToolPanels.repositionPanel) && ToolPanels.isShowing(ToolPanels.removePanel));
		host.run("pos 9 9 9");
		host.run("right shape");
		assertTrue(ToolPanels.isShowing(ToolPanels.shapePanel));
		assertEquals("x 9, y 9, z 9", positionOf(ToolPanels.shapePanel));

		ToolPanels.hide(ToolPanels.removePanel);
		Item remove = host.registry.get("ism:item_remove");
		// This right-click runs in a world flagged remote, so the hidden remove panel must stay
		// hidden.
		remove.func_77659_a(new ItemStack(remove), new World(true), host.player);
		assertFalse(ToolPanels.isShowing(ToolPanels.removePanel));
		assertEquals(tracked + 8, itemUses());
	}

	@Test
	void logoutClearsPlayerPanelsCornersMarkersAndPreview() {
		host.run("login creative");
		host.run("left bounding_box");
		host.run("pos 2 2 2");
		host.run("right bounding_box");
		assertTrue(host.run("right place").contains("preview: ["));

		assertTrue(host.run("logout").endsWith("markers: {}\npreview: none"));
		assertNull(PlayerContext.getPlayer());
		assertNull(BoundingBox.getFirst());
		assertNull(BoundingBox.getSecond());
		assertFalse(ToolPanels.isShowing(ToolPanels.placePanel));
	}
}
