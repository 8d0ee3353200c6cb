package unnamed;

import android.os.IInterface;

/** The remote description of an ad server's answer (interface IResponseInfo). */
public interface VideoInfo extends IInterface {
}
