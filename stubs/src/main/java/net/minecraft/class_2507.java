// Stand-in for Minecraft's NbtIo: reads a gzip-compressed NBT file.
package net.minecraft;

import java.io.DataInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.GZIPInputStream;

public class class_2507 {
    /**
     * Tracker ignored; Minecraft enforces its size and depth limits.
     */
    public static class_2487 method_30613(Path path, class_2505 tracker) throws IOException {
        try (DataInputStream in = new DataInputStream(new GZIPInputStream(Files.newInputStream(path)))) {
            if (in.readByte() != 10) throw new IOException("Root tag must be a compound");
            in.readUTF();
            return (class_2487) read(in, 10);
        }
    }

    private static Object read(DataInputStream in, int type) throws IOException {
        switch (type) {
            case 1: return in.readByte();
            case 2: return in.readShort();
            case 3: return in.readInt();
            case 4: return in.readLong();
            case 5: return in.readFloat();
            case 6: return in.readDouble();
            case 8: return in.readUTF();
            case 9:
                class_2499 list = new class_2499();
                int elementType = in.readByte();
                for (int n = in.readInt(); n > 0; n--) list.add(read(in, elementType));
                return list;
            case 10:
                class_2487 compound = new class_2487();
                for (int tag = in.readByte(); tag != 0; tag = in.readByte()) compound.put(in.readUTF(), read(in, tag));
                return compound;
            case 7: case 11: case 12:
                int length = in.readInt();
                // All three array tags become long[]; Minecraft keeps byte, int and long array
                // types.
                long[] values = new long[length];
                for (int i = 0; i < length; i++) values[i] = type == 7 ? in.readByte() : type == 11 ? in.readInt() : in.readLong();
                return values;
            default: throw new IOException("Unknown tag type " + type);
        }
    }
}
