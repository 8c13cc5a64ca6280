package com.quatetix.note.db;

import static org.junit.Assert.assertEquals;

import com.quatetix.note.model.DownloadData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadDaoTest {

	/** A closed table opens again on the next call. */
	@Test
	public void theNextCallAfterCloseOpensTheDatabaseAgain() {
		DownloadDao dao = new DownloadDao(RuntimeEnvironment.getApplication());
		DownloadData download = new DownloadData();
		download.setApkId(7);
		// The third argument is what getStatus reads back.
		dao.insertDownload(download, 1, 10, 0);
		dao.close();
		assertEquals(10, dao.getStatus(7));
		// Close again, so the reopened handle is not left open.
		dao.close();
	}
}
