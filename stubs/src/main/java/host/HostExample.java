/*
 * Creates the mod by reflection and runs its life cycle in order: pre-initialization, an item
 * registry event whose registry fills the registry map, then initialization. Each run command sets
 * the player's mode or position, calls an item's swing or right-click, or posts a login or logout
 * event, then reports inventory, markers and preview.
 */
package host;

import de.maggicraft.ism.ISMMain;

import game.PlayerContext;
import game.Preview;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the host: loads the mod class and runs its life cycle, then turns commands into the
 * player's actions and prints what the host's renderer would draw. The commands, one a line:
 * login survival|creative|spectator, pos X Y Z, left ITEM, right ITEM, logout.
 */
public final class HostExample {

	/**
	 * The item registry, by registry name.
	 */
	public final Map<String, Item> registry = new LinkedHashMap<>();
	public final EntityPlayer player = new EntityPlayer(null);
	private final Object mod;

	public HostExample() throws ReflectiveOperationException {
		mod = ISMMain.class.getDeclaredConstructor().newInstance();
		runLifeCycle(new FMLPreInitializationEvent());
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<Item>(item -> registry.put(item.getRegistryName(), item)));
		runLifeCycle(new FMLInitializationEvent());
	}

	private void runLifeCycle(Object event) throws ReflectiveOperationException {
		for (Method method : mod.getClass().getMethods()) {
			if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
				method.invoke(mod, event);
			}
		}
	}

	/**
	 * Runs one command and tells what is drawn after it.
	 */
	public String run(String command) {
		String[] words = command.trim().split("\\s+");
		Item item = registry.get("ism:item_" + words[words.length - 1]);
		switch (words[0]) {
			case "login":
				player.field_70170_p = new World(false);
				player.field_71075_bZ.field_75098_d = words[1].equals("creative");
				MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
				break;
			case "pos":
				player.field_70165_t = Double.parseDouble(words[1]);
				player.field_70163_u = Double.parseDouble(words[2]);
				player.field_70161_v = Double.parseDouble(words[3]);
				break;
			case "left":
				item.onEntitySwing(player, new ItemStack(item));
				break;
			case "right":
				item.func_77659_a(new ItemStack(item), player.field_70170_p, player);
				break;
			case "logout":
				MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
				break;
			default:
				return "unknown command: " + command;
		}
		List<String> inventory = new ArrayList<>();
		for (ItemStack stack : player.field_71071_by.field_70462_a) {
			if (stack != null) {
				inventory.add(stack.func_77973_b().func_77658_a());
			}
		}
		return "inventory: " + inventory + "\nmarkers: " + PlayerContext.getMarkers() + "\npreview: " + (Preview.getBox() == null ? "none" : Arrays.toString(Preview.getBox()));
	}

	public static void main(String[] args) throws Exception {
		HostExample host = new HostExample();
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = input.readLine()) != null) {
			if (!line.trim().isEmpty()) {
				System.out.println(host.run(line));
			}
		}
	}
}
