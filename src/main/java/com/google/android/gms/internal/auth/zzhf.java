/*
 * Reads and writes double, float and boolean values at a raw offset in an object, building on the
 * accessors inherited from zzhh. Doubles and floats travel as their IEEE 754 bit patterns through
 * zzj/zzn and zzi/zzm. Booleans go to one of two zzhi helpers, chosen by the static flag zzhi.zza.
 */
package com.google.android.gms.internal.auth;

import sun.misc.Unsafe;

final class zzhf extends zzhh {
    zzhf(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final double zza(Object target, long offset) {
        // The long from zzj is reinterpreted bit for bit, not converted numerically.
        return Double.longBitsToDouble(zzj(target, offset));
    }

    @Override
    public final float zzb(Object target, long offset) {
        return Float.intBitsToFloat(zzi(target, offset));
    }

    @Override
    public final void zzc(Object target, long offset, boolean value) {
        // Both branches get identical arguments; only the zzhi.zza flag decides which helper
        // stores the value.
        if (zzhi.zza) {
            zzhi.access$16100(target, offset, value);
        } else {
            zzhi.access$16400(target, offset, value);
        }
    }

    @Override
    public final void zzd(Object target, long offset, double value) {
        zzn(target, offset, Double.doubleToLongBits(value));
    }

    @Override
    public final void zze(Object target, long offset, float value) {
        zzm(target, offset, Float.floatToIntBits(value));
    }

    @Override
    public final boolean zzf(Object target, long offset) {
        if (zzhi.zza) {
            return zzhi.zzq(target, offset);
        }
        return zzhi.zzr(target, offset);
    }
}
