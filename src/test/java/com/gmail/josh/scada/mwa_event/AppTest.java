/*
 * Robolectric tests that load the app under a simulated Android runtime and check its resources,
 * manifest attributes and scanner menu. Each test reads from the same application object but
 * depends on no other test.
 */
package com.gmail.josh.scada.mwa_event;

import static org.junit.Assert.*;

import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.view.Menu;
import android.view.MenuInflater;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	@Test
	public void everyIdLoadsItsResource() throws Exception {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		// Reflection walks every nested R class, so a newly added resource is checked without
		// editing this test.
		for (Class<?> type : R.class.getClasses()) {
			for (Field f : type.getFields()) {
				// R fields are static, hence the null receiver.
				int id = f.getInt(null);
				// Round-trips the ID to its type and entry name, e.g. mipmap/icon, to catch an ID
				// that resolves to a different resource.
				assertEquals(type.getSimpleName() + "/" + f.getName(), res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id));
				switch (type.getSimpleName()) {
				case "drawable":
				case "mipmap":
					assertNotNull(f.getName(), res.getDrawable(id, null));
					break;
				case "raw":
					res.openRawResource(id).close();
					break;
				case "xml":
					// Skips to the first start tag, so the root element of every XML resource must
					// be network-security-config.
					XmlPullParser xml = res.getXml(id);
					while (xml.next() != XmlPullParser.START_TAG);
					assertEquals("network-security-config", xml.getName());
				}
			}
		}
	}

	@Test
	public void appHasIconBannerAndNetworkSecurityConfig() {
		ApplicationInfo info = RuntimeEnvironment.getApplication().getApplicationInfo();
		assertEquals(R.mipmap.icon, info.icon);
		assertEquals(R.drawable.banner, info.banner);
		assertEquals(R.xml.network_security_config, info.networkSecurityConfigRes);
	}

	@Test
	public void qrScannerMenuHasFlashItem() {
		Menu menu = new RoboMenu();
		new MenuInflater(RuntimeEnvironment.getApplication()).inflate(R.menu.qrscanner, menu);
		assertEquals(1, menu.size());
		assertEquals(R.id.action_flash, menu.getItem(0).getItemId());
		assertNotNull(menu.getItem(0).getIcon());
	}
}
