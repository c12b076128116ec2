/*
 * Keeps a named record store as a list of byte arrays, loaded from and written back to a ".rms"
 * file in the app's private files directory. The file holds the record count, then each record as
 * its length followed by its bytes. Every add or set rewrites the whole file through a temporary
 * file that is then renamed over it, so closing has nothing left to do. Record ids are list
 * positions counted from 1.
 */
package javax.microedition.rms;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import javax.microedition.lcdui.GameActivity;

/**
 * J2ME的RecordStore，存在应用私有目录的文件里（记录号从1开始），每次写入都保存
 */
public class RecordStore {
	private File file;
	private ArrayList<byte[]> records = new ArrayList<byte[]>();

	private RecordStore(File file) {
		this.file = file;
	}

	public static RecordStore openRecordStore(String name, boolean createIfNecessary)
			throws RecordStoreException {
		// An existing file is read in full. A missing one is either an error or is written at once
		// as an empty store.
		RecordStore rs = new RecordStore(new File(GameActivity.getContextInstance()
				.getFilesDir(), name + ".rms"));
		if (rs.file.exists()) {
			try (DataInputStream in = new DataInputStream(new FileInputStream(rs.file))) {
				int n = in.readInt();
				for (int i = 0; i < n; i++) {
					byte[] data = new byte[in.readInt()];
					in.readFully(data);
					rs.records.add(data);
				}
			} catch (IOException e) {
				throw new RecordStoreException(e.toString());
			}
		} else if (!createIfNecessary) {
			throw new RecordStoreException("record store not found: " + name);
		} else {
			rs.save();
		}
		return rs;
	}

	public int addRecord(byte[] data, int offset, int numBytes) throws RecordStoreException {
		// Stores a copy of the slice; the new id is the new list size, so the third record gets 3.
		records.add(Arrays.copyOfRange(data, offset, offset + numBytes));
		save();
		return records.size();
	}

	public void setRecord(int recordId, byte[] newData, int offset, int numBytes)
			throws RecordStoreException {
		records.set(recordId - 1, Arrays.copyOfRange(newData, offset, offset + numBytes));
		save();
	}

	public byte[] getRecord(int recordId) throws RecordStoreException {
		// Returns a clone so the caller cannot change the stored record.
		return records.get(recordId - 1).clone();
	}

	// 每次写入时已保存
	public void closeRecordStore() throws RecordStoreException {
	}

	private void save() throws RecordStoreException {
		File tmp = new File(file.getPath() + ".tmp");
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(tmp))) {
			out.writeInt(records.size());
			for (byte[] data : records) {
				out.writeInt(data.length);
				out.write(data);
			}
		} catch (IOException e) {
			throw new RecordStoreException(e.toString());
		}
		// A false result means the old file was not replaced.
		if (!tmp.renameTo(file)) {
			throw new RecordStoreException("cannot save " + file);
		}
	}
}
