package helpers;

import com.badlogic.gdx.InputAdapter;
import com.fendatro.WorldsAndRenders.World;

/**
 * The game's one input processor: it hands each touch to the World of the current screen.
 */
public class InputHandler extends InputAdapter {
	World world;

	public void setWorld(World world) {
		this.world = world;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return world != null && world.touchDown(screenX, screenY, pointer, button);
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return world != null && world.touchUp(screenX, screenY, pointer, button);
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return world != null && world.touchDragged(screenX, screenY, pointer);
	}
}
