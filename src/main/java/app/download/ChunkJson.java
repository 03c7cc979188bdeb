/*
 * Converts lists of download chunk records to and from a JSON array string, with one object per
 * chunk. Each object holds the chunk's byte range, progress, status, failure count, retry delay,
 * HTTP code and three index fields. fromJson parses each element into a fresh ChunkInfo and passes
 * it to mergeChunk, so chunks are matched by index in a caller-supplied or new list instead of
 * being appended blindly. toJson walks the list in order and writes the same eleven fields back.
 * Every JSON key and toString label comes from StringHelper.decodeString, so reading and writing
 * agree only as far as those calls return matching keys.
 */
package app.download;

import android.text.TextUtils;

import app.autostart.StringHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChunkJson
{

    static
    {
        StringHelper.decodeString("");
    }

    public ChunkJson()
    {
    }

    // Replaces the chunk with the same index, or appends it if none matches.
    public static void mergeChunk(List<ChunkInfo> list, ChunkInfo chunkinfo)
    {
        // The search uses ChunkInfo.equals, so it stops at the first element with the same index,
        // and -1 marks that nothing matched. Example: with indexes 0 and 1 in the list, an
        // incoming index 1 stops at i = 1, while index 2 runs off the end and is appended.
        int i = 0;
        while(true)
        {
            if(i >= list.size())
            {
                i = -1;
                break;
            }
            if(list.get(i).equals(chunkinfo))
                break;
            i++;
        }
        // copyData updates the matched element in place, so the list keeps the same object and
        // anyone else holding that reference sees the new values.
        if(i == -1)
            list.add(chunkinfo);
        else
            list.get(i).copyData(chunkinfo);
    }

    /**
     * Returns null for a null or empty string, and also when the JSONArray constructor rejects the
     * text. Parsing happens before any merge, so a caller's list is untouched in that case.
     * Otherwise the passed list, or a new one when it is null, is modified in place and returned.
     */
    public static List<ChunkInfo> fromJson(List<ChunkInfo> list, String s)
    {
        List<ChunkInfo> list1 = null;
        if(!TextUtils.isEmpty(s))
            try
            {
                JSONArray jsonarray = new JSONArray(s);
                List<ChunkInfo> list2;
                if(list == null)
                    list2 = new ArrayList<>();
                else
                    list2 = list;
                for(int i = 0; i < jsonarray.length(); i++)
                {
                    JSONObject jsonobject = jsonarray.optJSONObject(i);
                    ChunkInfo chunkinfo = new ChunkInfo();
                    // The opt getters return 0 for a missing or unconvertible key, so a missing
                    // index field gives index 0 rather than the -1 set by the ChunkInfo
                    // constructor.
                    chunkinfo.index = jsonobject.optInt(StringHelper.decodeString(""));
                    chunkinfo.currentByte = jsonobject.optLong(StringHelper.decodeString(""));
                    chunkinfo.status = jsonobject.optInt(StringHelper.decodeString(""));
                    chunkinfo.startPos = jsonobject.optLong(StringHelper.decodeString(""));
                    chunkinfo.endPos = jsonobject.optLong(StringHelper.decodeString(""));
                    chunkinfo.failNum = jsonobject.optInt(StringHelper.decodeString(""));
                    chunkinfo.retryAfter = jsonobject.optLong(StringHelper.decodeString(""));
                    chunkinfo.httpCode = jsonobject.optInt(StringHelper.decodeString(""));
                    chunkinfo.startIndex = jsonobject.optInt(StringHelper.decodeString(""));
                    chunkinfo.endIndex = jsonobject.optInt(StringHelper.decodeString(""));
                    chunkinfo.currentIndex = jsonobject.optInt(StringHelper.decodeString(""));
                    // Because of the merge, two array elements with the same index collapse into
                    // one list entry, and the later element's values win.
                    mergeChunk(list2, chunkinfo);
                }

                list1 = list2;
            }
            catch(JSONException jsonexception)
            {
                jsonexception.printStackTrace();
                list1 = null;
            }
        return list1;
    }

    /**
     * Returns an empty string for a null or empty list, and fromJson turns that back into null
     * rather than an empty list. The write order differs from fromJson's read order, which is
     * harmless because JSON object members are looked up by key.
     */
    public static String toJson(List<ChunkInfo> list)
    {
        String s;
        Iterator<ChunkInfo> iterator;
        if(list == null || list.size() == 0)
        {
            s = "";
        } else
        {
            JSONArray jsonarray = new JSONArray();
            iterator = list.iterator();

            do
            {
                if(!iterator.hasNext())
                    break;
                ChunkInfo chunkinfo = iterator.next();
                JSONObject jsonobject = new JSONObject();

                // A put failure is caught per chunk: that chunk's object is left out of the array
                // and the remaining chunks are still written.
                try
                {
                    jsonobject.put(StringHelper.decodeString(""), chunkinfo.index);
                    jsonobject.put(StringHelper.decodeString(""), chunkinfo.startPos);
                    jsonobject.put(StringHelper.decodeString(""), chunkinfo.endPos);
                    jsonobject.put(StringHelper.decodeString(""), chunkinfo.status);
                    jsonobject.put(StringHelper.decodeString(""), chunkinfo.retryAfter);
                    jsonobject.put(StringHelper.decodeString(""), chunkinfo.currentByte);
                    jsonobject.put(StringHelper.decodeString(""), chunkinfo.failNum);
                    jsonobject.put(StringHelper.decodeString(""), chunkinfo.httpCode);
                    jsonobject.put(StringHelper.decodeString(""), chunkinfo.startIndex);
                    jsonobject.put(StringHelper.decodeString(""), chunkinfo.endIndex);
                    jsonobject.put(StringHelper.decodeString(""), chunkinfo.currentIndex);
                    jsonarray.put(jsonobject);
                }
                catch(JSONException jsonexception)
                {
                    jsonexception.printStackTrace();
                }
            } while(true);
            s = jsonarray.toString();

        }
        return s;
    }

    /**
     * Mutable record of one chunk whose public fields are set directly by fromJson and copyData;
     * it is Serializable so it can pass through Java serialization.
     */
    public static class ChunkInfo
        implements Serializable
    {

        public long currentByte;
        public int currentIndex;
        public int endIndex;
        public long endPos;
        public int failNum;
        public int httpCode;
        public int index;
        public long retryAfter;
        public int startIndex;
        public long startPos;
        public int status;

        /**
         * Overwrites all eleven fields from the argument, including index. A null argument is
         * ignored and leaves this chunk unchanged.
         */
        public void copyData(ChunkInfo chunkinfo)
        {
            if(chunkinfo != null)
            {
                index = chunkinfo.index;
                startPos = chunkinfo.startPos;
                endPos = chunkinfo.endPos;
                currentByte = chunkinfo.currentByte;
                status = chunkinfo.status;
                failNum = chunkinfo.failNum;
                retryAfter = chunkinfo.retryAfter;
                httpCode = chunkinfo.httpCode;
                startIndex = chunkinfo.startIndex;
                endIndex = chunkinfo.endIndex;
                currentIndex = chunkinfo.currentIndex;
            }
        }

        // Chunks are identified by their index alone.
        public boolean equals(Object obj)
        {
            // An argument that is not a ChunkInfo falls back to Object identity, so it is equal
            // only to this same reference.
            boolean flag;
            if(obj instanceof ChunkInfo)
                flag = ((ChunkInfo)obj).index == index;
            else
                flag = super.equals(obj);
            return flag;
        }

        public String toString()
        {
            // Includes only index, startPos, endPos, status, currentByte, failNum and retryAfter.
            // The HTTP code and the three index fields are omitted.
            return (new StringBuilder(StringHelper.decodeString(""))).append(index).append(StringHelper.decodeString("")).append(startPos).append(StringHelper.decodeString("")).append(endPos).append(StringHelper.decodeString("")).append(status).append(StringHelper.decodeString("")).append(currentByte).append(StringHelper.decodeString("")).append(failNum).append(StringHelper.decodeString("")).append(retryAfter).toString();
        }

        public ChunkInfo()
        {
            // 0xffffffff is -1 as an int and marks a chunk whose index has not been assigned.
            index = 0xffffffff;
        }
    }
}
