/*
 * Queues 2D draw requests during a frame and replays them in call order when flush runs. Each draw
 * method appends its data to a list for its kind (meshes, text, sprites or shapes), plus an entry
 * of kind code and index to renderList, so flush can interleave kinds and still keep their
 * layering. Subclasses call clearLists, queue their draws, then call flush once per frame. flush
 * does not empty the lists, so skipping clearLists redraws earlier frames' items. Meshes are built
 * once around the origin by genMeshes and placed per draw through a translate, rotate and scale
 * matrix.
 */
package com.fendatro.WorldsAndRenders;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.VertexAttributes;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.fendatro.framework.GlobalVars;
import com.fendatro.framework.Shape;
import com.fendatro.framework.Text;
import com.fendatro.saturelibgdx.SatureGame;

import java.util.ArrayList;
import java.util.List;

public class Renderer implements GlobalVars {
	
	protected SatureGame game;
	protected OrthographicCamera cam;
	protected ShapeRenderer shapeRenderer;
	SpriteBatch batch;
	Mesh hexMesh;
	Mesh triMesh;
	Mesh squareMesh;
	Mesh lineMesh;
	Mesh trapezoidMesh;
	World myWorld;
	/**
	 * Offset added to meshes, text and sprites in flush, but not to rects or circles; starts at
	 * zero.
	 */
	int xShake;
	int yShake;
	int maxVerts;
	float scale;
	/**
	 * Each entry is {kind code, index into that kind's list}; the codes are listed in flush.
	 */
	List<int[]> renderList;
	/**
	 * Each entry holds ten floats: mesh id, x, y, x scale, y scale, rotation in degrees, then red,
	 * green, blue and alpha.
	 */
	List<float[]> meshDrawList;
	List<Text> textList;
	List<Sprite> spriteList;
	List<Shape> shapeList;
	
	ShaderProgram shaderProgram;
	
	public Renderer(SatureGame game, World world, float setScale) {
		this.game = game;
		myWorld = world;
		cam = new OrthographicCamera();
		shapeRenderer = new ShapeRenderer();
		// The long window side is the width. setToOrtho already updates the camera, so the batch
		// below receives a bottom-left-origin projection. The position change only takes effect at
		// cam.update in flush, which gives the shape renderer a projection with world (0, 0) at
		// screen centre.
		cam.setToOrtho(false, game.getWindowLong(), game.getWindowShort());
		cam.position.set(0f, 0f, 0f);
    	genMeshes(setScale);
		batch = new SpriteBatch();
	    batch.setProjectionMatrix(cam.combined);
	    // The shader takes the u_projTrans matrix and an a_color uniform, both set per mesh in
	    // flush.
	    shaderProgram = new ShaderProgram(Gdx.files.internal("default_v.glsl").readString(), Gdx.files.internal("default_f.glsl").readString());
    	renderList = new ArrayList<int[]>(0);
    	meshDrawList = new ArrayList<float[]>(0);
    	textList = new ArrayList<Text>(0);
    	spriteList = new ArrayList<Sprite>(0);
    	shapeList = new ArrayList<Shape>(0);
    	xShake = 0;
    	yShake = 0;
	}
	
	public void genMeshes(float setScale) {
		scale = setScale;
		// Hex width is 160 units times the scale, e.g. 240 at scale 1.5, truncated to an int.
		int hexW = (int) (160 * scale);
		int hexH = (int) (HEX_HEIGHT * scale);
		float x = 0f;
		float y = 0f;
		// Integer division before the float store, so an odd width loses its half unit: 241 gives
		// 120.
		float triW = hexW / 2;
		float triH = hexH / 2;
		maxVerts = 6;        
    	hexMesh = new Mesh(true, maxVerts, 0, new VertexAttribute(VertexAttributes.Usage.Position, 2, "a_position"));
        // Vertices alternate upper and lower from the left point to the right point, so a triangle
        // strip of all six fills the hexagon.
        hexMesh.setVertices(new float[] {
        		x - triW, y,
        		x - triW / 2, y + triH,
        		x - triW / 2, y - triH,
        		triW / 2 + x, y + triH,
        		triW / 2 + x, y - triH,
        		x + triW, y});
        trapezoidMesh = new Mesh(true, 6, 0, new VertexAttribute(VertexAttributes.Usage.Position, 2, "a_position"));
        // Two triangles covering the upper half of the hexagon outline, from its top edge down to
        // the left and right points.
        trapezoidMesh.setVertices(new float[] {
        		x - triW / 2, y + triH,
        		triW / 2 + x, y + triH,
        		x - triW, y,
        		triW / 2 + x, y + triH,
        		x + triW, y,
        		x - triW, y});
        triMesh = new Mesh(true, 3, 0, new VertexAttribute(VertexAttributes.Usage.Position, 2, "a_position"));
        // a_L is the diagonal of a square of side a_W, so a_H works out to a_W divided by the
        // square root of 2. At scale 1 that is a base of about 26.67 and a height of about 18.86.
        float a_W = (160f / 6) * scale;
        float a_L = (float) Math.sqrt(a_W * a_W + a_W * a_W); //Diagonal damn it!
        float a_H = (float) Math.sqrt(a_W * a_W - (a_L / 2) * (a_L / 2));
        triMesh.setVertices(new float[] {
        		x - a_W / 2, y - a_H / 2,
        		x, y + a_H / 2,
        		a_W / 2 + x, y - a_H / 2});
        squareMesh = new Mesh(true, 6, 0, new VertexAttribute(VertexAttributes.Usage.Position, 2, "a_position"));
        // Two triangles forming a square of side a_W centred on the origin.
        squareMesh.setVertices(new float[]{
        		x - a_W / 2, y + a_W / 2,
        		x + a_W / 2, y + a_W / 2,
        		x - a_W / 2, y - a_W / 2,
        		x + a_W / 2, y + a_W / 2,
        		x + a_W / 2, y - a_W / 2,
        		x - a_W / 2, y - a_W / 2,});
        lineMesh = new Mesh(true, 4, 0, new VertexAttribute(VertexAttributes.Usage.Position, 2, "a_position"));
		// Sized from SatureGame.getScale() rather than the argument, giving a strip of 160 by 4
		// units at scale 1.
		float thickness = 2 * SatureGame.getScale();
		float length = 80 * SatureGame.getScale();
		lineMesh.setVertices(new float[]{
				x - length, y - thickness,
				x - length, y + thickness,
				x + length, y - thickness,
				x + length, y + thickness,});
	}
	
	public void flush() {
		// Applies the pending camera position so shapes use the centred projection.
		cam.update();
	    shapeRenderer.setProjectionMatrix(cam.combined);
        Gdx.gl20.glViewport(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		//Internal int codes:    0 : mesh
		//					     1 : text
		//						 2 : sprite
		//						 3 : shape (rect)
		//						 4 : shape (circle)
		for (int i = 0; i < renderList.size(); i++) {
			int renderType = renderList.get(i)[0];
			int renderPos = renderList.get(i)[1];
			if (renderType == 0) {
				Gdx.gl20.glEnable(GL20.GL_BLEND);
				shaderProgram.begin();
				// A mesh with zero or negative alpha is skipped without drawing.
				if (meshDrawList.get(renderPos)[9] <= 0) {
					continue;
				}
				// Built from the batch projection, so mesh positions use the bottom-left origin
				// shared with sprites and text.
				Matrix4 tempMatrix = new Matrix4();
                tempMatrix.set(batch.getProjectionMatrix());
                tempMatrix.translate(xShake + meshDrawList.get(renderPos)[1], yShake + meshDrawList.get(renderPos)[2], 0);
                // Rotation is negated, so a positive value turns the mesh clockwise on screen.
                if (meshDrawList.get(renderPos)[5] != 0) tempMatrix.rotate(new Vector3(0f, 0f, 1f), -1*meshDrawList.get(renderPos)[5]);
                tempMatrix.scale(meshDrawList.get(renderPos)[3], meshDrawList.get(renderPos)[4], 1f);
                shaderProgram.setUniformMatrix("u_projTrans", tempMatrix);
		    	shaderProgram.setUniformf("a_color", new Color(meshDrawList.get(renderPos)[6], meshDrawList.get(renderPos)[7], meshDrawList.get(renderPos)[8], meshDrawList.get(renderPos)[9]));
				// Ids 0 to 4 pick hex, triangle, square, line or trapezoid; any other id draws
				// nothing.
				if (meshDrawList.get(renderPos)[0] == 0) hexMesh.render(shaderProgram, GL20.GL_TRIANGLE_STRIP, 0, 6);
		 		else if (meshDrawList.get(renderPos)[0] == 1) triMesh.render(shaderProgram, GL20.GL_TRIANGLES, 0, 3);
		 		else if (meshDrawList.get(renderPos)[0] == 2) squareMesh.render(shaderProgram, GL20.GL_TRIANGLES, 0, 6);
		 		else if (meshDrawList.get(renderPos)[0] == 3) lineMesh.render(shaderProgram, GL20.GL_TRIANGLE_STRIP, 0, 4);
		 		else if (meshDrawList.get(renderPos)[0] == 4) trapezoidMesh.render(shaderProgram, GL20.GL_TRIANGLES, 0, 6);
			 	shaderProgram.end();

			}
			else if (renderType == 1) {
				// Each text item opens its own batch so it layers correctly between other kinds of
				// draws.
				batch.begin();
				Text tempText = textList.get(renderPos);
				BitmapFont fontTarg = tempText.getFont();
			    fontTarg.setColor(tempText.getColor());
			    fontTarg.getData().setScale(tempText.getScaleX(), tempText.getScaleY());
			    fontTarg.draw(batch, tempText.getStr(), tempText.getX() + xShake, tempText.getY() + yShake);
			    // Fonts are shared assets, so the scale is put back to 1 after drawing.
			    fontTarg.getData().setScale(1f, 1f);
			    batch.end();
			}
			else if (renderType == 2) {
				
				batch.begin();
				batch.setColor(spriteList.get(renderPos).getColor());
				// Every queued sprite has rotation 90. Width and height are passed swapped and the
				// quad turns clockwise about its centre, so it covers w by h centred on the
				// sprite's x, y.
				batch.draw(spriteList.get(renderPos), xShake + spriteList.get(renderPos).getX() - spriteList.get(renderPos).getHeight() / 2, yShake + spriteList.get(renderPos).getY() - spriteList.get(renderPos).getWidth() / 2,
						spriteList.get(renderPos).getHeight() / 2, spriteList.get(renderPos).getWidth() / 2,
						spriteList.get(renderPos).getHeight(), spriteList.get(renderPos).getWidth(), 1f, 1f, spriteList.get(renderPos).getRotation(), true);
				batch.enableBlending();
				batch.end();
			}
			else if (renderType == 3 || renderType == 4) {
			    Gdx.gl20.glEnable(GL20.GL_BLEND);
				shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
				shapeRenderer.setColor(shapeList.get(renderPos).getColor());
				// Rects and circles use the centred projection and ignore the shake offset.
				if(renderType == 3) shapeRenderer.rect(shapeList.get(renderPos).getX(), shapeList.get(renderPos).getY(), shapeList.get(renderPos).getWidth(), shapeList.get(renderPos).getHeight());
				// For circles the width field holds the radius.
				if(renderType == 4) shapeRenderer.circle(shapeList.get(renderPos).getX(), shapeList.get(renderPos).getY(), shapeList.get(renderPos).getWidth());
				shapeRenderer.end();
			}
		}
	}
	
	public void drawMesh(int meshID, float x, float y, float xScale, float yScale, float rotation, float r, float g, float b, float a) {
		// The index stored in renderList is the position of the entry just appended.
		meshDrawList.add(new float[]{meshID, x, y, xScale, yScale, rotation, r, g, b, a});
		renderList.add(new int[]{0, meshDrawList.size() - 1});
	}
	
	public void drawText(CharSequence str, BitmapFont font, float x, float y, int alignment, Color color) {
		drawText(str, font, x, y, alignment, color, 1f, 1f);
	}
		
	public void drawText(CharSequence str, BitmapFont font, float x, float y, int alignment, Color color, float scaleX, float scaleY) {
		// The scale is applied only while measuring, so the layout matches the size that flush
		// later draws.
		font.getData().setScale(scaleX, scaleY);
		GlyphLayout bounds = new GlyphLayout(font, str);
		// Alignment 1 shifts left by half the width and 2 by the full width. A 200-wide string
		// centred at x = 500 starts at 400.
		float aX = 0;
		// 1 : centered, 2 : right-aligned
		if (alignment == 1) aX = -bounds.width / 2;
		else if (alignment == 2) aX = -bounds.width;
		// BitmapFont draws down from y, so raising y by half the text height centres the text
		// vertically on the given y.
		float aY = bounds.height / 2;
	    font.getData().setScale(1f, 1f);
		Text text = new Text(str, font, x + aX, y + aY, color, scaleX, scaleY);
		textList.add(text);
		renderList.add(new int[]{1, textList.size() - 1});
	}

	public void drawSprite(Texture texture, int x, int y, int w, int h) {
		drawSprite(texture, x, y, w, h, 0, 0, texture.getWidth(), texture.getHeight());
	}
	
	public void drawSprite(Texture texture, int x, int y, int w, int h, Color color) {
		drawSprite(texture, x, y, w, h, 0, 0, texture.getWidth(), texture.getHeight(), color);
	}
	public void drawSprite(Texture texture, int x, int y, int w, int h, int srcX, int srcY, int srcW, int srcH) {
		// The source rectangle is in texture pixels; w and h are the on-screen size after the
		// 90-degree turn that flush relies on.
		Sprite sprite = new Sprite(texture, srcX, srcY, srcW, srcH);
		sprite.setX(x);
		sprite.setY(y);
		sprite.setSize(w, h);
		sprite.setRotation(90.0f);
		spriteList.add(sprite);
		renderList.add(new int[]{2, spriteList.size() - 1});
	}
	
	public void drawSprite(Texture texture, int x, int y, int w, int h, int srcX, int srcY, int srcW, int srcH, Color color) {
		Sprite sprite = new Sprite(texture, srcX, srcY, srcW, srcH);
		sprite.setX(x);
		sprite.setY(y);
		sprite.setSize(w, h);
		sprite.setColor(color);
		sprite.setRotation(90.0f);
		spriteList.add(sprite);
		renderList.add(new int[]{2, spriteList.size() - 1});
	}
	
	public void drawSprite(Texture texture, int x, int y, int w, int h, int srcX, int srcY, int srcW, int srcH, Color color, float rotation) {
		Sprite sprite = new Sprite(texture, srcX, srcY, srcW, srcH);
		sprite.setX(x);
		sprite.setY(y);
		sprite.setSize(w, h);
		sprite.setColor(color);
		// Adds the base 90-degree turn and wraps, e.g. 300 becomes 390, then 30.
		rotation += 90f;
		rotation %= 360;
		sprite.setRotation(rotation);
		spriteList.add(sprite);
		renderList.add(new int[]{2, spriteList.size() - 1});
	}
	
	
	
	public void drawWall(float X, float Y, float board_A, float scale) {
	}
	
	public void drawRect(float x, float y, float w, float h, Color color) {
		Shape shape = new Shape(x, y, w, h, color);
		shapeList.add(shape);
		renderList.add(new int[]{3, shapeList.size() - 1});
	}
	
	public void drawCircle(float x, float y, float radius, Color color) {
		// The radius is stored as width and the height is 0.
		Shape shape = new Shape(x, y, radius, 0, color);
		shapeList.add(shape);
		renderList.add(new int[]{4, shapeList.size() - 1});
	}
	
	/**
	 * Must run before queuing a frame's draws, or older entries are replayed as well.
	 */
	protected void clearLists() {
		meshDrawList.clear();
		textList.clear();
		spriteList.clear();
		renderList.clear();
		shapeList.clear();
	}
	
}
