/*
 * Builds k instances for attached USB devices. Each device's vendor and product IDs go to the
 * table's g lookup, and a returned class is instantiated through its public constructor taking a
 * UsbDevice. ey pairs a new m with the table from ez, which hands five classes to the table's a
 * method. The list method calls the single-device method once per device and keeps only non-null
 * results.
 */
package com.gardazo.xpos.otg;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class m {
    private final g rT;

    public m(g probeTable) {
        this.rT = probeTable;
    }

    public static m ey() {
        return new m(ez());
    }

    public static g ez() {
        g probeTable = new g();
        probeTable.a(com.gardazo.xpos.otg.a.class);
        probeTable.a(com.gardazo.xpos.otg.d.class);
        probeTable.a(com.gardazo.xpos.otg.e.class);
        probeTable.a(com.gardazo.xpos.otg.h.class);
        probeTable.a(com.gardazo.xpos.otg.b.class);
        return probeTable;
    }

    public List<k> a(UsbManager usbManager) {
        ArrayList result = new ArrayList();
        Iterator iterator = usbManager.getDeviceList().values().iterator();

        // Devices for which no class is found are skipped, so the result follows the iteration
        // order of getDeviceList's values, minus those devices.
        while (iterator.hasNext()) {
            UsbDevice usbDevice = (UsbDevice) iterator.next();
            k driver = this.a(usbDevice);
            if (driver != null) {
                result.add(driver);
            }
        }

        return result;
    }

    public k a(UsbDevice usbDevice) {
        int vendorId = usbDevice.getVendorId();
        int productId = usbDevice.getProductId();
        Class driverClass = this.rT.g(vendorId, productId);
        k driver = null;
        if (driverClass != null) {
            try {
                // getConstructor finds only a public constructor taking exactly a UsbDevice. Any
                // reflection failure, including an exception thrown inside that constructor, is
                // rethrown as RuntimeException, and this escapes the list method too, so one
                // failing class ends the whole listing.
                Constructor ctor = driverClass.getConstructor(new Class[]{UsbDevice.class});
                driver = (k) ctor.newInstance(new Object[]{usbDevice});
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            } catch (IllegalArgumentException e) {
                throw new RuntimeException(e);
            } catch (InstantiationException e) {
                throw new RuntimeException(e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e);
            }
        }

        return driver;
    }
}
