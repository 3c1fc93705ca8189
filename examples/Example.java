import com.melvarex.model.GenericConst;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * A caller of GenericConst. Run after the build:
 * java -cp target/classes examples/Example.java <font file name> <date as yyyy-MM-dd>
 */
public class Example {

    public static void main(String[] args) throws Exception {
        System.out.println(GenericConst.FETCH_APPLICATION_DATA_URL);
        System.out.println(String.format(GenericConst.FONTS_ASSET_PATH, args[0]));
        SimpleDateFormat source = new SimpleDateFormat(GenericConst.SOURCE_DATE_FORMAT, Locale.US);
        SimpleDateFormat rss = new SimpleDateFormat(GenericConst.RSS_DATE_FORMAT_1, Locale.US);
        System.out.println(rss.format(source.parse(args[1])));
    }
}
