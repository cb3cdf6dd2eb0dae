package unnamed;

import com.alibaba.fastjson.asm.ByteVector;
import com.alibaba.fastjson.asm.ClassWriter;
import com.alibaba.fastjson.asm.FieldVisitor;

/**
 * Writes one field entry of a Java class file. The field writers of a
 * {@link ClassWriter} form a linked list.
 */
public final class FieldWriter implements FieldVisitor {

    /**
     * The access flags of this field.
     */
    private final int access;

    /**
     * The constant pool item that contains the name of this field.
     */
    private final int nameIndex;

    /**
     * The constant pool item that contains the descriptor of this field.
     */
    private final int descriptorIndex;

    /**
     * The next field writer (see {@link ClassWriter#firstField firstField}).
     */
    public FieldWriter next;

    /**
     * Constructs a new {@link FieldWriter}.
     *
     * @param cw     the class writer to which this field must be added.
     * @param access the field's access flags.
     * @param name   the field's name.
     * @param desc   the field's descriptor.
     */
    public FieldWriter(final ClassWriter cw, final int access,
                       final String name, final String desc) {
        // Each new writer is appended to the ClassWriter's list, so fields are written in the
        // order they were created.
        if (cw.firstField == null) {
            cw.firstField = this;
        } else {
            cw.lastField.next = this;
        }
        cw.lastField = this;
        this.access = access;
        nameIndex = cw.newUTF8(name);
        descriptorIndex = cw.newUTF8(desc);
    }

    // ------------------------------------------------------------------------
    // Implementation of the FieldVisitor interface
    // ------------------------------------------------------------------------

    @Override
    public void visitEnd() {
    }

    // ------------------------------------------------------------------------
    // Utility methods
    // ------------------------------------------------------------------------

    /**
     * Returns the size of this field.
     *
     * @return the size of this field.
     */
    public int getSize() {
        // Four 2-byte values: access flags, name index, descriptor index and an attribute count of
        // 0.
        return 8;
    }

    /**
     * Puts the content of this field into the given byte vector.
     *
     * @param out the byte vector into which the content of this field must be put.
     */
    public void write(final ByteVector out) {
        // flags that are not written to the class file
        final int mask = 0x60000 | ((access & 0x40000) / 64);
        // 0x60000 is always cleared. 0x1000 is cleared too, but only when 0x40000 is set, because
        // 0x40000 / 64 = 0x1000, which gives a mask of 0x61000.
        out.putShort(access & ~mask).putShort(nameIndex)
                .putShort(descriptorIndex);
        // No attributes are ever written, which keeps the output at the 8 bytes reported by
        // getSize.
        int attributeCount = 0;
        out.putShort(attributeCount);
    }
}
