/*
 * Static helpers for a game built on the MIDP-style lcdui and rms APIs: loading images and binary
 * tables from bundled resources, saving values in a RecordStore, and small math, random, overlap
 * and array routines. Every resource path goes through getInputStream or createImage, which both
 * put ResName in front of it; table readers then decode big-endian values with DataInputStream.
 * Record access shares static state: openStore must run first to set store, and each getter calls
 * readData, which replaces the shared data buffer and stream with the requested record before
 * decoding it. Writers replace records that openStore already created.
 */
package tool;

import com.android.Util.AndroidUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class Util {

	/**
	 * Prefix put in front of every resource path handed to getInputStream and createImage(String).
	 */
	final public static String ResName = "/gameResource";
	/**
	 * Seeded from the clock, so sequences differ between runs.
	 */
	final static Random rand = new Random(System.currentTimeMillis());

	public static InputStream getInputStream(String path) {
		return AndroidUtil.getResourceAsStream(ResName + path);
	}

	public static final int getARandomInt(int m) {
		// Clearing the sign bit keeps the remainder non-negative, giving 0 to m-1; m of zero
		// throws ArithmeticException.
		return (rand.nextInt() & 0x7fffffff) % m;
	}

	public static final int getARandomInt(int n, int m) {
		// Inclusive range: n=3, m=5 gives a remainder 0..2 plus 3, so 3..5.
		return (rand.nextInt() & 0x7fffffff) % (m - n + 1) + n;
	}

	public static final boolean crashAble(int ax1, int ay1, int ax2, int ay2,
			int bx1, int by1, int bx2, int by2) {
		// Strict comparisons, so boxes that only share an edge do not count: a spanning x 0..10
		// and b spanning x 10..20 fails on 10 > 10.
		return (ax1 < bx2) && (ax2 > bx1) && (ay1 < by2) && (ay2 > by1);
	}

	public static final boolean crashAble(int az1, int az2, int bz1, int bz2) {
		// One-axis form of the same strict overlap test.
		return (az1 < bz2) && (az2 > bz1);
	}

	public static final Image createImage(String path) {
		Image image;
		try {
			// On IOException the trace is printed and null is returned, so callers must allow a
			// null image.
			image = Image.createImage(ResName + path);
		} catch (IOException ex) {
			ex.printStackTrace();
			image = null;
		}

		return image;
	}



	public static Image[] createImages(String path, int length) {
		Image[] imgs = new Image[length];

		for (int i = 0; i < length; i++) {
			// Files are named 0.png up to (length-1).png inside the folder; a missing one leaves a
			// null slot.
			imgs[i] = createImage(path + "/" + getPath(i));
		}

		return imgs;
	}

	public static Image[] createEncryptImages(String path, int length,
			int[] size) {

		Image[] imgs = new Image[length];
		for (int i = 0; i < length; i++) {
			// size[i] is the exact byte count of file i.pngf, so size needs at least length
			// entries.
			imgs[i] = createImage(path + "/" + getEncryptPath(i), size[i]);
		}

		return imgs;
	}

	public static String getEncryptPath(int i) {
		String temp = "" + i;
		return temp + ".pngf";

	}

	public static String getPath(int i) {
		String temp = "" + i;
		return temp + ".png";
	}

	/**
	 * Reads exactly size bytes and adds one to each before decoding, so a stored byte 0x88 becomes
	 * 0x89 in the image data. Any failure, including a null stream, is caught and gives null.
	 */
	public static Image createImage(String path, int size) {
		InputStream input = null;
		int i;
		Image image;
		try {
			input = Util.getInputStream(path);
			byte[] datas = new byte[size];

			for (i = 0; i < datas.length; i++) {
				// Past end of stream read() returns -1, which the +1 turns into 0, so a too-large
				// size pads with zeros.
				datas[i] = (byte) (input.read() + 1);
			}

			image = Image.createImage(datas, 0, datas.length);
			input.close();
			return image;
		} catch (Exception e) {
			System.out.println("create Image error " + path);
			image = null;
		}

		return image;

	}

	public static final void gameGC() {
		System.gc();
	}

	public static short[][] getModules(int length, String filename) {
		// Modules are rows of 5 shorts; the frame, action and rectangle getters below differ only
		// in row width.
		return getPlanarArray(length, 5, filename);
	}

	public static short[][][] getFrames(int length, String fileL, String filename) {
		// Frames use rows of 10 shorts, with per-frame row counts taken from fileL.
		return getThreeDimensionalArray(length, 10, fileL, filename);
	}

	public static short[][][] getActions(int length, String fileL,
			String filename) {
		// Actions use rows of 4 shorts, counted the same way as frames.
		return getThreeDimensionalArray(length, 4, fileL, filename);
	}

	public static short[][] getAtkRectangles(int length, String filename) {
		return getPlanarArray(length, 5, filename);
	}

	public static short[][] getColRectangles(int length, String filename) {
		return getPlanarArray(length, 5, filename);
	}

	/**
	 * Reads length rows of cell big-endian shorts, row by row, from one file. On an exception the
	 * trace is printed and the result is null or the array filled so far.
	 */
	public static short[][] getPlanarArray(int length, int cell, String filename) {
		short[][] data = null;
		try {
			byte[] buffer = new byte[length * cell * 4];
			InputStream is = getInputStream(filename);
			is.read(buffer);
			ByteArrayInputStream bis = new ByteArrayInputStream(buffer);
			DataInputStream dis = new DataInputStream(bis);
			data = new short[length][cell];
			for (int i = 0; i < length; i++) {
				for (int j = 0; j < cell; j++) {
					data[i][j] = dis.readShort();
				}
			}
			dis.close();
			bis.close();
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;

	}

	/**
	 * Two files work together: filef holds one short per entry giving its row count, fileframe
	 * holds all rows back to back, each of cell shorts. With length 2, counts {3,1} and cell 4,
	 * entry 0 gets 3 rows, entry 1 gets 1 row, and 16 shorts are read.
	 */
	public static short[][][] getThreeDimensionalArray(int length, int cell,
			String filef, String fileframe) {
		short[][][] data = new short[length][][];
		try {
			InputStream is = getInputStream(filef);
			byte[] buffer = new byte[length * 4];
			is.read(buffer);
			ByteArrayInputStream bis = new ByteArrayInputStream(buffer);
			DataInputStream dis = new DataInputStream(bis);
			int total = 0, i;
			short[] count = new short[length];
			for (i = 0; i < length; i++) {
				count[i] = dis.readShort();
				total += count[i];
			}
			dis.close();
			bis.close();
			is.close();
			// The total of all counts sizes the second read, so the count file must be read and
			// closed before the row file is opened.
			buffer = new byte[total * 4 * cell];
			is = getInputStream(fileframe);
			is.read(buffer);
			ByteArrayInputStream dataBis = new ByteArrayInputStream(buffer);
			dis = new DataInputStream(dataBis);
			for (i = 0; i < data.length; i++) {
				data[i] = new short[count[i]][cell];
				for (int j = 0; j < count[i]; j++) {
					for (int m = 0; m < cell; m++) {
						data[i][j][m] = dis.readShort();
					}
				}
			}
			dis.close();
			dataBis.close();
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * Open store shared by every record getter and writer; set by openStore.
	 */
	public static RecordStore store;
	public static byte[] tempData;
	/**
	 * One-element array, the shape loadInfShort takes as its read cursor.
	 */
	public static int[] position = new int[1];
	static byte[] data;
	static ByteArrayInputStream bis;
	static DataInputStream dis;

	/**
	 * Returns 0 when the store already exists, 1 when it was created with length one-byte zero
	 * records, and 2 when creation failed. Opening without create throws when the store is absent,
	 * which is how the new-store branch is chosen.
	 */
	public static byte openStore(String dbname, int length) {
		byte flg = 0;
		try {

			store = RecordStore.openRecordStore(dbname, false);
		} catch (RecordStoreException e) {
			try {
				store = RecordStore.openRecordStore(dbname, true);
				data = new byte[1];
				data[0] = (byte) 0;
				for (int i = 0; i < length; i++) {
					// New records get IDs from 1 upward, so later reads and writes address slots 1
					// to length.
					store.addRecord(data, 0, data.length);
				}
				System.out.println("Creat a new store");
				flg = 1;
			} catch (Exception e1) {
				System.out.println("Creat new store error");
				flg = 2;
			}
		}
		return flg;

	}

	public static void closeStore() {
		try {
			if (store != null) {
				store.closeRecordStore();
			}
			data = null;

			if (dis != null) {
				dis.close();
				dis = null;
			}

			if (bis != null) {
				bis.close();
				bis = null;
			}
		}

		catch (RecordStoreException e) {
		} catch (IOException e) {
		}
	}

	/**
	 * Clears data and dis first, so when getRecord fails both stay null and the caller's read
	 * fails inside its own catch.
	 */
	public static void readData(int index) {
		try {
			data = null;
			dis = null;
			data = store.getRecord(index);
			bis = new ByteArrayInputStream(data);
			dis = new DataInputStream(bis);
		} catch (Exception e) {
		}

	}

	public static int getIntData(int index) {
		readData(index);
		int i = 0;
		try {
			// A missing record or one shorter than four bytes gives 0.
			i = dis.readInt();
		} catch (Exception e) {

		}

		return i;
	}

	public static int[] getIntsData(int index, int length) {
		readData(index);

		int[] intData = new int[length];
		try {
			for (int i = 0; i < length; i++) {
				// Decodes big-endian directly from the shared buffer rather than through dis:
				// bytes 00 00 01 2C give 300. A record shorter than length*4 bytes makes the
				// method return null.
				intData[i] = ((data[i * 4] & 0xFF) << 24)
						| ((data[i * 4 + 1] & 0xFF) << 16)
						| ((data[i * 4 + 2] & 0xFF) << 8)
						| (data[i * 4 + 3] & 0xFF);

			}
		} catch (Exception e) {
			System.out.println("get ints data error");
			intData = null;
		}
		return intData;
	}

	public static byte getByteData(int index) {
		readData(index);

		// Returns the first byte of the record, the layout writeByteData and openStore produce.
		return data[0];
	}

	public static byte[] getBytesData(int index) {
		readData(index);
		return data;
	}

	public static void writeIntData(int intData, int id) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bos);

		try {
			dos.writeInt(intData);
			dos.flush();

			// Four big-endian bytes replace the whole record, matching getIntData.
			store.setRecord(id, bos.toByteArray(), 0, bos.toByteArray().length);
		} catch (Exception e) {
			System.out.println("write int error");
		}
	}

	public static void writeIntsData(int[] intData, int id, int length) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bos);
		// Reuses the shared static buffer, replacing whatever the last read left there.
		data = new byte[length * 4];
		try {
			for (int i = 0; i < length; i++) {
				// Mirror of getIntsData: 300 is written as 00 00 01 2C.
				data[i * 4] = (byte) (intData[i] >>> 24);
				data[i * 4 + 1] = (byte) (intData[i] >>> 16);
				data[i * 4 + 2] = (byte) (intData[i] >>> 8);
				data[i * 4 + 3] = (byte) (intData[i]);
			}

			writeBytesData(data, id);

		} catch (Exception e) {
			System.out.println("write ints error");
		}
	}

	public static void writeByteData(byte data, int id) {
		byte[] newData = new byte[1];
		newData[0] = data;
		try {
			store.setRecord(id, newData, 0, 1);
		} catch (Exception e) {
			System.out.println("write byte error");
		}

	}

	public static void writeBytesData(byte[] data, int id) {
		try {
			store.setRecord(id, data, 0, data.length);
		} catch (Exception e) {
			System.out.println("write bytes error");

		}
	}

	public static void writeStringData(String str, int id) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bos);
		try {
			// writeUTF prefixes a two-byte length, which getStringData's readUTF expects.
			dos.writeUTF(str);
			dos.flush();

			store.setRecord(id, bos.toByteArray(), 0, bos.toByteArray().length);
		} catch (Exception e) {
			System.out.println("write String error");
		}
	}

	public static String getStringData(int index) {
		readData(index);
		String s = null;
		try {
			s = dis.readUTF();
		} catch (Exception e) {
			System.out.println("get String data error");
		}
		return s;
	}

	public static void writeBooleanData(boolean boo, int id) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bos);
		try {
			// Stored as one byte, 1 or 0; getBooleanData treats any non-zero byte as true and
			// returns false when reading fails.
			dos.writeBoolean(boo);
			dos.flush();

			store.setRecord(id, bos.toByteArray(), 0, bos.toByteArray().length);
		} catch (Exception e) {
			System.out.println("write boolean error");
		}
	}

	public static boolean getBooleanData(int index) {
		readData(index);

		boolean b = false;

		try {
			b = dis.readBoolean();
		} catch (Exception e) {
			System.out.println("get boolean data error");
		}
		return b;
	}

	/**
	 * Loads two resources of given lengths, shifts every byte of the first down by diff, then
	 * overlays bytes of the second before decoding the result as an image. Any failure returns
	 * null.
	 */
	public static Image changeColor(String png, String dat, int pngLength,
			int datLength, byte diff) {
		Image newImage = null;
		byte[] source;
		byte[] color;
		InputStream is;
		InputStream iss;
		int i;

		try {
			source = new byte[pngLength];
			color = new byte[datLength];

			iss = Util.getInputStream(png);
			is = Util.getInputStream(dat);

			iss.read(source);
			iss.close();

			is.read(color);
			is.close();

			for (i = 0; i < source.length; i++) {
				source[i] -= diff;
			}

			// The first four bytes of dat are skipped; byte i of dat lands at i+37 of source, so
			// copying starts at offset 41.
			for (i = 4; i < color.length; i++) {
				source[i + 37] = color[i];
			}

			newImage = Image.createImage(source, 0, source.length);
			return newImage;

		} catch (Exception e) {
			System.out.println("换色出现错误");
			newImage = null;
		}

		return newImage;
	}

	/**
	 * Each level starts with its own short count: outer count, then for each entry a count of
	 * sub-entries, and so on down to the shorts themselves, so inner arrays can be ragged.
	 */
	public static short[][][][] readShortData4(String filepath) {
		short[][][][] result = null;
		try {
			InputStream fis = Util.getInputStream(filepath);
			DataInputStream dis = new DataInputStream(fis);
			int count = dis.readShort();
			result = new short[count][][][];
			for (int i = 0; i < result.length; i++) {
				result[i] = new short[dis.readShort()][][];
				for (int j = 0; j < result[i].length; j++) {
					result[i][j] = new short[dis.readShort()][];
					for (int k = 0; k < result[i][j].length; k++) {
						result[i][j][k] = new short[dis.readShort()];
						for (int l = 0; l < result[i][j][k].length; l++) {
							result[i][j][k][l] = dis.readShort();
						}
					}
				}
			}
			dis.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Same nested layout as readShortData4 but with one-byte counts and values; counts are signed,
	 * so a count byte above 127 makes array creation throw and the method returns what was built
	 * before that.
	 */
	public static byte[][][] readByteData3(String filepath) {
		byte[][][] result = null;
		try {
			InputStream fis = Util.getInputStream(filepath);
			DataInputStream dis = new DataInputStream(fis);
			result = new byte[dis.readByte()][][];
			for (int i = 0; i < result.length; i++) {
				result[i] = new byte[dis.readByte()][];
				for (int j = 0; j < result[i].length; j++) {
					result[i][j] = new byte[dis.readByte()];
					for (int k = 0; k < result[i][j].length; k++) {
						result[i][j][k] = dis.readByte();
					}
				}
			}
			dis.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Same nested byte-count layout, with each leaf read as a length-prefixed UTF string.
	 */
	public static String[][][] readStringData3(String filepath) {
		String[][][] result = null;
		try {
			InputStream fis = Util.getInputStream(filepath);
			DataInputStream dis = new DataInputStream(fis);
			result = new String[dis.readByte()][][];
			for (int i = 0; i < result.length; i++) {
				result[i] = new String[dis.readByte()][];
				for (int j = 0; j < result[i].length; j++) {
					result[i][j] = new String[dis.readByte()];
					for (int k = 0; k < result[i][j].length; k++) {
						result[i][j][k] = dis.readUTF();
					}
				}
			}
			dis.close();
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("readStringData3 error ");
		}
		return result;
	}

	/**
	 * Header is four big-endian ints giving the dimensions, followed by their product in bytes,
	 * last index varying fastest. Any exception gives null.
	 */
	public static byte[][][][] readByteData(String file) {
		InputStream is;
		try {
			byte[] tempData = new byte[16];
			int[] lengths = new int[4];
			is = Util.getInputStream(file);
			is.read(tempData);
			ByteArrayInputStream bis = new ByteArrayInputStream(tempData);
			DataInputStream dis = new DataInputStream(bis);
			int i = 0;
			for (i = 0; i < 4; i++) {

				lengths[i] = dis.readInt();
			}
			byte[] buffer = new byte[lengths[0] * lengths[1] * lengths[2]
					* lengths[3]];
			byte[][][][] bs = new byte[lengths[0]][lengths[1]][lengths[2]][lengths[3]];
			is.read(buffer);
			ByteArrayInputStream bis1 = new ByteArrayInputStream(buffer);
			dis = new DataInputStream(bis1);
			for (i = 0; i < lengths[0]; i++) {
				for (int j = 0; j < lengths[1]; j++) {
					for (int k = 0; k < lengths[2]; k++) {
						for (int l = 0; l < lengths[3]; l++) {
							bs[i][j][k][l] = dis.readByte();
						}
					}
				}
			}
			dis.close();
			bis1.close();
			is.close();
			return bs;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

	}
	
	/**
	 * Sorts the x and y values and picks a random point between the second and third smallest of
	 * each: xs 10, 40, 20, 30 sort to 10, 20, 30, 40, so x falls in 20..30.
	 */
	public static int[] getEffectPosition(int x1,int y1,int x2,int y2,int x3,int y3,int x4,int y4){
		int[] positionX=new int[]{x1,x2,x3,x4};
		positionX=getSmallArray(positionX);
		int[] positionY=new int[]{y1,y2,y3,y4};
		positionY=getSmallArray(positionY);
		int tempX=Util.getARandomInt(positionX[1], positionX[2]);
		int tempY=Util.getARandomInt(positionY[1], positionY[2]);
		return new int[] {tempX,tempY};
		
	}
	/**
	 * In-place ascending bubble sort returning the same array; {5,1,4,2} becomes {1,2,4,5}. Byte
	 * counters suit only short arrays.
	 */
	public static int[] getSmallArray(int num[]){
		byte i,j;
		int temp;
		for(i=0;i<num.length;i++){
			for(j=0;j<num.length-i;j++){
				if(j+1<num.length && num[j+1]<num[j]){
					temp=num[j+1];
					num[j+1]=num[j];
					num[j]=temp;
				}
			}
		}
		return num;
	}
	public static byte[] addByteToArray(byte num, byte[] oldArray) {
		// Always returns a new array one longer with num at the end; the caller must use the
		// returned array.
		byte[] tempArray = new byte[oldArray.length + 1];
		System.arraycopy(oldArray, 0, tempArray, 0, oldArray.length);
		oldArray = null;
		tempArray[tempArray.length - 1] = num;
		return tempArray;
	}

	public static short[] addShortToArray(short num, short[] oldArray) {
		short[] tempArray = new short[oldArray.length + 1];
		System.arraycopy(oldArray, 0, tempArray, 0, oldArray.length);
		oldArray = null;
		tempArray[tempArray.length - 1] = num;
		return tempArray;
	}

	public static int[] addIntToArray(int num, int[] oldArray) {
		int[] tempArray = new int[oldArray.length + 1];
		System.arraycopy(oldArray, 0, tempArray, 0, oldArray.length);
		oldArray = null;
		tempArray[tempArray.length - 1] = num;
		return tempArray;
	}

	/**
	 * Removes only the first occurrence of num. Setting oldArray to null marks a match, so when
	 * num is absent the input array itself is returned. An empty input throws, since the new array
	 * would have length -1.
	 */
	public static byte[] removeByteFromArray(byte num, byte[] oldArray) {
		byte[] tempArray = new byte[oldArray.length - 1];

		for (byte i = 0; i < oldArray.length; i++) {
			if (num == oldArray[i]) {
				for (byte j = 0; j < i; j++) {
					tempArray[j] = oldArray[j];
				}
				for (byte z = (byte) (i + 1); z < oldArray.length; z++) {
					tempArray[z - 1] = oldArray[z];
				}

				oldArray = null;
				break;

			}
		}

		return oldArray == null ? tempArray : oldArray;
	}

	/**
	 * Copies everything except the element at index into a new array one shorter.
	 */
	public static byte[] removeByteArray(int index, byte[] oldArray) {
		byte[] tempArray = new byte[oldArray.length - 1];
		int i = 0;
		for (i = 0; i < index; i++) {
			tempArray[i] = oldArray[i];
		}

		for (i = index + 1; i < oldArray.length; i++) {
			tempArray[i - 1] = oldArray[i];
		}

		return tempArray;
	}

	public static int[] removeIntArray(int index, int[] oldArray) {
		int[] tempArray = new int[oldArray.length - 1];
		int i = 0;
		for (i = 0; i < index; i++) {
			tempArray[i] = oldArray[i];
		}

		for (i = index + 1; i < oldArray.length; i++) {
			tempArray[i - 1] = oldArray[i];
		}

		return tempArray;
	}

	/**
	 * Index of the first match or -1; a null array also gives -1.
	 */
	public static byte haveNumInByteArray(byte num, byte[] array) {
		if (array != null)
			for (byte i = 0; i < array.length; i++) {
				if (num == array[i]) {
					return i;

				}
			}
		return -1;
	}

	public static short haveNumInShortArray(short num, short[] array) {
		if (array != null)
			for (short i = 0; i < array.length; i++) {
				if (num == array[i]) {
					return i;

				}
			}
		return -1;
	}

	/**
	 * Ceiling division: length 10 with wn 3 gives 4; a wn of zero or below gives 0.
	 */
	public static int getHangNum(int length, int wn) {
		if (wn > 0) {
			if (length % wn == 0) {
				return length / wn;
			}
			return length / wn + 1;
		} else {
			return 0;
		}
	}

	public static boolean isCanDrawFight(int drawY, int rectY) {
		boolean isDraw = false;

		// True only for drawY in the half-open band rectY to rectY+19.
		if (drawY >= rectY && drawY < rectY + 20) {
			isDraw = true;
		}

		return isDraw;
	}

	public static void getStream(byte[] obj, String name) {
		try {
			// Unlike the other loaders this path gets no ResName prefix and is resolved relative
			// to Object's class.
			InputStream input = new Object().getClass().getResourceAsStream(
					name);
			DataInputStream dinput = new DataInputStream(input);
			dinput.skip(0);
			dinput.read(obj, 0, obj.length);
			dinput.close();

		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("name = " + name);
			System.out.println("GameInf err at getStream()  :  " + e);
		}

	}

	/**
	 * inf:byte[]类型的原始数据 des：读取的数据的类型 position:读取数据时的位置
	 */
	public static short[] loadInfShort(byte[] inf, short[] des, int[] position) {
		// Header of two shorts, entry count then shorts per entry, followed by count*width shorts;
		// position[0] is a cursor advanced past everything read, so consecutive calls walk through
		// one buffer. des only selects this overload.
		short length1 = loadInfShort(inf, position);
		short singleDataLength = loadInfShort(inf, position);

		short[] ss = new short[length1 * singleDataLength];

		for (int i = 0; i < ss.length; i++) {
			byte hi = inf[position[0]];

			position[0]++;
			byte lo = inf[position[0]];

			position[0]++;

			// lo is masked so its sign bit cannot spill into the high byte.
			ss[i] = (short) (hi << 8 | lo & 0xFF);
		}

		return ss;

	}

	/**
	 * inf:byte[]类型的原始数据 type：读取的数据的类型 position:读取数据时的位置
	 */
	public static short[][] loadInfShort(byte[] inf, short[][] type,
			int[] position) {
		// Same two-short header, but each row carries its own short count, and its length is that
		// count times the shared width, so rows may differ in size.
		short length1 = loadInfShort(inf, position);
		short singleDataLength = loadInfShort(inf, position);
		short length2;

		short[][] ss = new short[length1][];
		for (int i = 0; i < length1; i++) {
			length2 = loadInfShort(inf, position);

			ss[i] = new short[length2 * singleDataLength];
			for (int j = 0; j < ss[i].length; j++) {
				byte hi = inf[position[0]];

				position[0]++;
				byte lo = inf[position[0]];

				position[0]++;

				ss[i][j] = (short) (hi << 8 | lo & 0xFF);
			}
		}
		return ss;
	}

	/**
	 * inf:byte[]类型的原始数据 position:读取数据时的位置
	 */
	public static short loadInfShort(byte[] inf, int[] position) {
		// Reads one big-endian short and moves the cursor by two: bytes 01 2C give 300.
		return (short) ((inf[position[0]++] & 0xFF) << 8 | inf[position[0]++] & 0xFF);
	}

	/**
	 * Groups 5-short records by their first value, appending the other four to that bucket:
	 * {2,a,b,c,d, 2,e,f,g,h} puts {a..h} in ss[2]. Each first value must be below size; leftover
	 * shorts past a multiple of 5 are ignored.
	 */
	public static short[][] fomatData(short[] data, short[][] des, int size) {
		if (data != null) {
			short[][] ss = new short[size][];
			for (int i = 0; i < data.length / 5; i++) {
				ss[data[i * 5]] = arrayAppend(ss[data[i * 5]], new short[] {
						data[i * 5 + 1], data[i * 5 + 2], data[i * 5 + 3],
						data[i * 5 + 4] });
			}
			return ss;
		} else {
			return null;
		}

	}

	/**
	 * A null src counts as empty; the result is always a new array.
	 */
	public static short[] arrayAppend(short[] src, short[] add) {
		int pos = 0;
		if (src != null) {
			pos = src.length;
		}
		short[] temp = new short[add.length + pos];
		if (src != null) {
			System.arraycopy(src, 0, temp, 0, src.length);
		}
		System.arraycopy(add, 0, temp, pos, add.length);
		return temp;
	}

	/**
	 * Repeated multiplication; y of zero or below gives 1, and large results wrap.
	 */
	public static int pow(int x, int y) {
		int temp = 1;
		for (int i = 0; i < y; i++) {
			temp *= x;
		}
		return temp;
	}

	public static double pow(double x, int y) {
		return Math.pow(x, y);
	}

	public static double sqrt(double num) {
		return Math.sqrt(num);
	}

	

	public static double sin(double rad) {
		return Math.sin(rad);
	}

	

	public static double cos(double rad) {
		return Math.cos(rad);
	}

	public static double atan(double radian) {
		double retval;
		// Rational approximation x/(1+0.28x²) for |x| up to 1: x=1 gives 0.78125 against about
		// 0.7854.
		if (Math.abs(radian) <= 1.0) {
			retval = radian / (1.0 + 0.28 * pow(radian, 2));
		} else {
			// For |x| above 1 it uses ±π/2 minus x/(x²+0.28), sign chosen by x.
			retval = -radian / (pow(radian, 2) + 0.28);
			if (radian < -1.0) {
				retval += -1.5707963267948966; // 3.1415926/2.0;
			} else {
				retval += 1.5707963267948966; // 3.1415926/2.0;
			}
		}
		return retval;
	}

	public static double acos(double radian) {
		if (radian == 0) {
			// Zero is handled first because the quotient below would divide by zero.
			return 1.5707963267948966; // 3.1415926/2.0;
		}
		// acos(x) is computed as atan(sqrt(1-x²)/x): x=0.5 gives atan(1.732), about 1.0428 against
		// 1.0472.
		double retval = atan(sqrt(1.0 - pow(radian, 2)) / radian);
		if (radian < 0) {
			// For negative x the atan result is negative, so adding π puts it in the upper half;
			// x=-1 gives π.
			retval += Math.PI;
		}
		return retval;
	}

}
