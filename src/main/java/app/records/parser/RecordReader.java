package app.records.parser;

import app.records.records.Scope;
import app.records.records.model.app.Payload;
import app.records.records.model.content.PageRecord;
import app.records.records.parser.json.JsonException;
import app.records.records.parser.json.JsonReader;

public class RecordReader {

    // Indices returned by selectName follow the order of these keys.
    public static JsonReader.Attrs KEYS = JsonReader.Attrs.of("nm", "ind", "ks", "hd");

    public static PageRecord readRecord(JsonReader in, Scope scope) throws JsonException {
        // Absent keys keep these defaults: null name and payload, index 0, not hidden; a repeated
        // key keeps its last value.
        String name = null;
        int index = 0;
        Payload payload = null;
        boolean hidden = false;
        // This method neither opens nor closes the object.
        while (in.hasNext()) {
            switch (in.selectName(KEYS)) {
                case 0:
                    name = in.nextString();
                    break;
                case 1:
                    index = in.nextInt();
                    break;
                case 2:
                    payload = ConfigCache.read(in, scope);
                    break;
                case 3:
                    hidden = in.nextBoolean();
                    break;
                default:
                    // Unknown keys still need their value consumed, or the next selectName would
                    // read a value as a name.
                    in.skipValue();
                    break;
            }
        }

        return new PageRecord(name, index, payload, hidden);
    }
}
