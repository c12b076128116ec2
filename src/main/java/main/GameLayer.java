/*
 * Loads tile maps from binary data files into parallel per-map arrays and draws their layers
 * through the canvas's camera. createMapData must run first: it calls readFMapdata once per map,
 * then loads each map's images once, shared between maps. setCurrentMapIndex chooses which map the
 * draw methods read, and drawLayer sends each element of a layer to a drawer by its type byte. The
 * animation and moving-tile drawers change their map arrays on each call, so their state lives in
 * the loaded data until cleanMapData drops it.
 */
package main;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import tool.Util;

public class GameLayer implements GameData {

	/** 所有地图的数据 */
	protected byte[] allMap;
	/** 当前地图号 */
	protected byte currentMapIndex;

	/** 每张地图的基本信息 */
	protected short[][] mapinfo;

	/** 每张地图的模块{图片序号, 源图X, 源图Y, 宽, 高} */
	protected short[][][] modulesdata;

	/**
	 * One fill color per map, read right after the map's info shorts.
	 */
	protected int[] backColor;
	/**
	 * 所有地图的元素信息<br>
	 * 每个元素的第0项为类型 0：普通格子 1：动画格子 2：平铺格子 3：移动的平铺格子<br>
	 */
	protected byte[][][][] maptype;
	/** {模块号，翻转方式，格子的x，格子的y，(动画格子)每帧持续的次数} */
	protected short[][][][][] mapdata;

	/** 层景碰撞数据，每条4个short */
	protected short[][][] fcollidedata;

	protected Image[] images;
	/**
	 * One row per map id (the values in allMap); a module's image slot picks a position in its
	 * map's row, and the value there is the file number and index into images.
	 */
	private byte[][] mapImageInfo;
	private GameLogic logic;

	/** 流变量 */
	private ByteArrayInputStream bis;
	private DataInputStream dis;
	private InputStream is;
	/** 方块的宽和高 */
	private int w, h;
	protected byte currentMapType;
	/** 左上角锚点的值 */
	private final int LT;

	public GameLayer() {
		mapImageInfo = new byte[][] { { 55, 64, 65, 66, 67, 56, 57, 58, 59, 60,
				61, 62, 63, 51, 53, 53, 54 },
				{ 55, 64, 65, 66, 67, 56, 57, 58, 59, 60, 61, 62, 63, 51, 53,
						53, 54 },
				{ 55, 64, 65, 66, 67, 61, 63, 68, 69, 70, 71, 51, 52, 53, 54 },
				{ 55, 64, 65, 66, 67, 61, 63, 68, 69, 70, 71, 51, 52, 53, 54,
						86 },
				{ 72, 81, 82, 83, 84, 73, 74, 75, 76, 77, 78, 79, 80, 66 },
				{ 72, 81, 82, 83, 84, 73, 74, 75, 76, 77, 78, 79, 80, 66, 53 },
				{ 88, 97, 89, 90, 91, 92, 93, 94, 95, 96, 78, 79, 52, 10, 11,
						74 },
				{ 88, 97, 89, 90, 91, 92, 93, 94, 95, 96, 78, 79, 52, 10, 11,
						74 }, new byte[] { 0, 1, 12, 13, 14, 15, 16, 17, 18, 19,
						2, 20, 21, 22, 23, 24, 3, 4, 5, 6, 7, 8, 9 },
				new byte[] { 0, 1, 12, 13, 14, 15, 16, 17, 18, 19, 2, 20, 21,
						22, 23, 24, 3, 4, 5, 6, 7, 8, 9 },
				new byte[] { 0, 1, 12, 13, 14, 15, 16, 17, 18, 19, 2, 20, 21,
						22, 23, 24, 3, 4, 5, 6, 7, 8, 9 },
				{ 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39,
						40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 11 },
				{ 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39,
						40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 11 },
				{ 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39,
						40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 11 },
				{ 96 }, { 100, 101, 98, 99, 98 } };
		LT = 20;
	}

	/** 读取一张地图的数据文件，存入各数组的第allinfo项 */
	private void readFMapdata(String path, byte allinfo) {
		// The file starts with a 4-byte big-endian length, read alone so the body buffer can be
		// sized to it.
		byte[] buff = new byte[4];

		try {
			is = Util.getInputStream(path);
			is.read(buff);
			toolStartInputStream(buff);
			int temp = dis.readInt();
			toolCloseInputStream();
			buff = new byte[temp];
			is.read(buff);
		} catch (Exception e) {
			e.printStackTrace();
			// On a failed header read this map's slots stay null.
			return;
		}

		try {
			toolStartInputStream(buff);
			// Each section starts with a short count, then that many records.
			mapinfo[allinfo] = new short[dis.readShort()];
			for (int i = 0; i < mapinfo[allinfo].length; i++) {
				mapinfo[allinfo][i] = dis.readShort();
			}
			
			backColor[allinfo] = dis.readInt();

			modulesdata[allinfo] = new short[dis.readShort()][];
			for (int i = 0; i < modulesdata[allinfo].length; i++) {
				modulesdata[allinfo][i] = new short[5];
				for (int j = 0; j < modulesdata[allinfo][i].length; j++) {
					modulesdata[allinfo][i][j] = dis.readShort();
				}
			}

			// 元素的类型
			// 0：普通格子，1：动画格子，2：平铺格子，3：移动的平铺格子
			maptype[allinfo] = new byte[dis.readShort()][][];
			for (int i = 0; i < maptype[allinfo].length; i++) {
				maptype[allinfo][i] = new byte[dis.readShort()][];
				for (int j = 0; j < maptype[allinfo][i].length; j++) {

					byte temptype = dis.readByte();
					switch (temptype) {
					case 0:
						maptype[allinfo][i][j] = new byte[1];
						maptype[allinfo][i][j][0] = temptype;
						break;

					// Animation cells read no extra bytes; frame and tick counter start at zero
					// and are advanced by drawAnimationCell.
					case 1:
						maptype[allinfo][i][j] = new byte[3];
						maptype[allinfo][i][j][0] = temptype;
						maptype[allinfo][i][j][1] = 0;
						maptype[allinfo][i][j][2] = 0;
						break;

					// Tiled cells read 2 bytes (x and y repeat counts); moving tiles read 3,
					// adding an x speed.
					case 2:
						maptype[allinfo][i][j] = new byte[3];
						maptype[allinfo][i][j][0] = temptype;
						for (int k = 1; k < maptype[allinfo][i][j].length; k++) {
							maptype[allinfo][i][j][k] = dis.readByte();
						}
						break;

					case 3:
						maptype[allinfo][i][j] = new byte[4];
						maptype[allinfo][i][j][0] = temptype;
						for (int k = 1; k < maptype[allinfo][i][j].length; k++) {
							maptype[allinfo][i][j][k] = dis.readByte();
						}
						break;
					}

				}
			}

			// {模块号, 翻转方式, 显示位置左上角X, 显示位置左上角Y}
			mapdata[allinfo] = new short[maptype[allinfo].length][][][];
			for (int i = 0; i < mapdata[allinfo].length; i++) {
				mapdata[allinfo][i] = new short[maptype[allinfo][i].length][][];
				for (int j = 0; j < mapdata[allinfo][i].length; j++) {
					mapdata[allinfo][i][j] = new short[dis.readShort()][];
					for (int k = 0; k < mapdata[allinfo][i][j].length; k++) {

						switch (maptype[allinfo][i][j][0]) {
						case 0:
							mapdata[allinfo][i][j][k] = new short[4];
							break;

						case 1:
							mapdata[allinfo][i][j][k] = new short[5];
							break;

						case 2:
							mapdata[allinfo][i][j][k] = new short[4];
							break;

						case 3:
							mapdata[allinfo][i][j][k] = new short[4];
							break;

						}

						for (int l = 0; l < mapdata[allinfo][i][j][k].length; l++) {
							mapdata[allinfo][i][j][k][l] = dis.readShort();
						}
					}
				}
			}

			// Collision section: a count, then 4 shorts per record.
			fcollidedata[allinfo] = new short[dis.readShort()][4];
			for (int i = 0; i < fcollidedata[allinfo].length; i++) {
				for (int j = 0; j < fcollidedata[allinfo][i].length; j++) {
					fcollidedata[allinfo][i][j] = dis.readShort();
				}
			}

			toolCloseInputStream();
			is.close();

		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	/** 读取所有地图的数据和用到的图片 */
	protected void createMapData(byte[] allMap, GameLogic logic) {

		this.logic = logic;
		this.allMap = allMap;
		mapinfo = new short[this.allMap.length][];
		backColor = new int[mapinfo.length];
		modulesdata = new short[mapinfo.length][][];
		maptype = new byte[mapinfo.length][][][];
		mapdata = new short[mapinfo.length][][][][];
		fcollidedata = new short[mapinfo.length][][];
		for (byte i = 0; i < mapinfo.length; i++) {
			readFMapdata("/mapScreen/data/" + this.allMap[i] + ".data", i);
		}

		images = null;
		// Image slots are indexed by file number; every number in mapImageInfo is below 105.
		images = new Image[105];
		for (byte i = 0; i < this.allMap.length; i++) {
			for (byte j = 0; j < (mapImageInfo[this.allMap[i]]).length; j++) {
				// Maps that share an image file load it once.
				if (images[mapImageInfo[this.allMap[i]][j]] == null) {
					images[mapImageInfo[this.allMap[i]][j]] = Util
							.createImage("/mapScreen/image/"
									+ mapImageInfo[this.allMap[i]][j] + ".png");
				}
			}
		}
	}

	protected void cleanMapData() {
		if (images != null) {
			for (short i = 0; i < images.length; i++) {
				if (images[i] != null) {
					images[i].recycle();
					images[i] = null;
				}
			}
			images = null;

		}
		mapinfo = null;
		modulesdata = null;
		maptype = null;
		mapdata = null;
		fcollidedata = null;
		allMap = null;
		// Image slots are freed and nulled before the array itself is dropped.
		currentMapType = -1;
	}

	/** 设置当前地图号，越界时不变 */
	protected void setCurrentMapIndex(byte currentMapIndex) {

		// Needs createMapData first, since mapinfo gives the count; an out-of-range index keeps
		// the old map.
		if (currentMapIndex >= 0 && currentMapIndex < mapinfo.length) {
			this.currentMapIndex = currentMapIndex;
		}
	}

	private void toolStartInputStream(byte[] bb) {
		bis = new ByteArrayInputStream(bb);
		dis = new DataInputStream(bis);
	}

	private void toolCloseInputStream() {
		try {
			dis.close();
			bis.close();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}
	
	protected void drawLayerBack() {
		if (currentMapIndex >= 0 && currentMapIndex < backColor.length) {
			logic.canvas.tg.g.setColor(backColor[currentMapIndex]);
			// Clears an 800 by 480 area with the current map's color.
			logic.canvas.tg.g.fillRect(0, 0, 800, 480);
		}
	}

	/**
	 * 画出一层景/byte layer 哪一层/boolean isFillBack 是否填充背景
	 */
	protected void drawLayer(byte layer, boolean isFillBack) {

		// 填充背景
		if (isFillBack) {
			drawLayerBack();
		}

		// A bad layer number draws nothing but still allows the background fill.
		if (layer < 0 || layer >= maptype[currentMapIndex].length) {
			return;
		}

		for (int j = 0; j < maptype[currentMapIndex][layer].length; j++) {
			switch (maptype[currentMapIndex][layer][j][0]) {
			case 0:
				drawNormalCell(mapdata[currentMapIndex][layer][j]);
				break;
			case 1:
				drawAnimationCell(maptype[currentMapIndex][layer][j],
						mapdata[currentMapIndex][layer][j]);
				break;
			case 2:
				drawTileCell(maptype[currentMapIndex][layer][j],
						mapdata[currentMapIndex][layer][j]);
				break;
			case 3:
				drawMoveTileCell(maptype[currentMapIndex][layer][j],
						mapdata[currentMapIndex][layer][j]);
				break;
			}
		}

	}

	/**
	 * 画出普通背景 {模块号, 翻转方式, 显示位置左上角X, 显示位置左上角Y}
	 */
	private void drawNormalCell(short[][] data) {
		for (int i = 0; i < data.length; i++) {
			drawCell(data[i][0], data[i][2], data[i][3],
					Graphics.TOP | Graphics.LEFT, data[i][1]);
		}
	}

	/**
	 * 画出单张的动画 byte[] {类型, 当前帧, 当前帧已画的次数} {模块号, 翻转方式,
	 * 显示位置左上角X, 显示位置左上角Y, 每帧持续的次数}
	 */
	private void drawAnimationCell(byte[] type, short[][] data) {

		drawCell(data[type[1]][0], data[type[1]][2], data[type[1]][3],
				Graphics.TOP | Graphics.LEFT, data[type[1]][1]);
		// type[1] is the current frame and type[2] counts calls on it; with a duration of 3 each
		// frame shows for 3 calls, then the frame advances and wraps to 0 after the last.
		if (++type[2] == data[type[1]][4]) {
			type[2] = 0;
			if (++type[1] > data.length - 1) {
				type[1] = 0;
			}
		}
	}

	/**
	 * byte[] {类型, x方向图片的数量, y方向图片的数量} {模块号, 翻转方式, 显示位置左上角X, 显示位置左上角Y}
	 */
	private void drawTileCell(byte[] type, short[][] data) {
		for (int i = 0; i < data.length; i++) {
			w = getModuleW(data[i][1],
					modulesdata[currentMapIndex][data[i][0]][3],
					modulesdata[currentMapIndex][data[i][0]][4]);
			h = getModuleH(data[i][1],
					modulesdata[currentMapIndex][data[i][0]][3],
					modulesdata[currentMapIndex][data[i][0]][4]);
			// Draws a grid of type[1] columns by type[2] rows, each step one transformed module
			// size; with a 32x16 module and counts 3 and 2, cells start at x offsets 0, 32, 64 and
			// y offsets 0, 16.
			for (int j = 0; j < type[2]; j++) {
				for (int k = 0; k < type[1]; k++) {
					drawCell(data[i][0], w * k + (data[i][2]), h * j
							+ (data[i][3]), Graphics.TOP | Graphics.LEFT,
							data[i][1]);
				}
			}
		}
	}

	/**
	 * byte[] {类型, x方向图片的数量, y方向图片的数量, x方向速度} {模块号, 翻转方式, 显示位置左上角X,
	 * 显示位置左上角Y}
	 */
	private void drawMoveTileCell(byte[] type, short[][] data) {
		for (int i = 0; i < data.length; i++) {
			w = getModuleW(data[i][1],
					modulesdata[currentMapIndex][data[i][0]][3],
					modulesdata[currentMapIndex][data[i][0]][4]);
			h = getModuleH(data[i][1],
					modulesdata[currentMapIndex][data[i][0]][3],
					modulesdata[currentMapIndex][data[i][0]][4]);
			// The stored x moves by the speed on each call and is written back into the map data.
			data[i][2] += type[3];
			if (type[3] < 0) {
				// After one full module width the offset resets to 0, so the strip repeats without
				// a gap; with w=64 and speed -4 it reaches -64 after 16 calls and snaps back to 0.
				data[i][2] = data[i][2] <= -w ? 0 : data[i][2];
			} else if (type[3] > 0) {
				data[i][2] = data[i][2] >= w ? 0 : data[i][2];
			}
			for (int j = 0; j < type[2]; j++) {
				for (int k = 0; k < type[1]; k++) {
					drawCell(data[i][0], w * k + (data[i][2]), h * j
							+ (data[i][3]), Graphics.TOP | Graphics.LEFT,
							data[i][1]);
				}
			}
		}
	}

	/**
	 * Transforms 4 to 7 turn the module by 90 or 270 degrees, so the drawn width is the source
	 * height.
	 */
	private short getModuleW(int transform, short x, short y) {
		switch (transform) {
		case 4:// TRANS_MIRROR_ROT270
		case 5:// TRANS_ROT90
		case 6:// TRANS_ROT270
		case 7:// TRANS_MIRROR_ROT90
			return y;
		default:
			return x;
		}
	}

	/**
	 * Same rule as getModuleW, giving the source width for the rotated transforms.
	 */
	private short getModuleH(int transform, short x, short y) {
		switch (transform) {
		case 4:// TRANS_MIRROR_ROT270
		case 5:// TRANS_ROT90
		case 6:// TRANS_ROT270
		case 7:// TRANS_MIRROR_ROT90
			return x;
		default:
			return y;
		}
	}

	/**
	 * Module row: {image slot, source x, source y, width, height}; the slot goes through this
	 * map's mapImageInfo row to reach the loaded image.
	 */
	private void drawCell(int indexAll, int x, int y, int anchor, int transform) {
		// y is raised by the gap between mapinfo[1] and 480; a value of 800 shifts every cell up
		// by 320.
		logic.canvas.tg.drawImageInCamera(
				images[mapImageInfo[allMap[currentMapIndex]][modulesdata[currentMapIndex][indexAll][0]]],
				modulesdata[currentMapIndex][indexAll][1],
				modulesdata[currentMapIndex][indexAll][2],
				modulesdata[currentMapIndex][indexAll][3],
				modulesdata[currentMapIndex][indexAll][4], transform, x, y
						- Math.abs(mapinfo[currentMapIndex][1] - 480), anchor);
	}

}
