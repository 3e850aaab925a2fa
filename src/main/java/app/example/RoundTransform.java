/*
 * Runs one fixed, branch-free network of AND, OR, XOR and AND-NOT operations over the integral
 * fields of a CipherState, reading and overwriting them in place. RoundTransform keeps the
 * CipherState given to its constructor, so each transform call changes that shared object, and the
 * next call, or any other holder of it, starts from the updated words. The same fields serve as
 * inputs, scratch values and outputs, so every statement depends on the exact values the
 * statements above it left behind. Many steps end by XORing a computed word into an existing
 * field, which later steps then read as an input.
 */
package app.example;

/**
 * Package-private and final, so it is visible only inside app.example and cannot be subclassed.
 * Its only state is the CipherState reference, and all its work happens in transform.
 */
final class RoundTransform implements BlockTransform {

    /**
     * Holds the caller's CipherState, not a copy. transform reads and writes its fields directly.
     * The field is not final, but nothing in this class reassigns it after construction.
     */
    private CipherState state;

    RoundTransform(CipherState cipher_state) {
        // The argument is stored as given. A null is not rejected here and would only surface as a
        // NullPointerException at the first field access in transform.
        state = cipher_state;
    }

    // Bit-sliced boolean network over the shared state words; the byte buffers are not used here.
    @Override
    public final void transform(byte[] pt, byte[] ct) {

        // The opening chain XORs incoming x133, x62, x98, x96, x164, x68 and x166 into x84, then
        // x150 takes in the new x84. A gate a & ~b keeps the bits of a where b is clear: in the
        // low four bits, a = 1100 and b = 1010 give 0100. Every statement works on each bit
        // position on its own.
        state.x166 = state.x133 ^ state.x166;
        state.x166 = state.x62 & ~state.x166;
        state.x96 = state.x98 ^ state.x96;
        state.x164 = state.x96 ^ state.x164;
        state.x68 = state.x164 ^ state.x68;
        state.x166 = state.x68 ^ state.x166;
        state.x84 = state.x166 ^ state.x84;
        state.x150 = state.x84 ^ state.x150;
        // From here down to the x34 update, x166, x68, x164, x96, x133, x43 and x3 are reused as
        // scratch, so their incoming values are gone. Besides the fresh x84, this block reads x29,
        // x21, x37, x5 and x121. It also XORs in the incoming x151, x125 and x90 before those
        // names are reused.
        state.x166 = state.x29 | state.x150;
        state.x68 = state.x37 ^ state.x84;
        state.x151 = state.x68 ^ state.x151;
        state.x151 = state.x151 & ~state.x29;
        state.x164 = state.x21 | state.x68;
        state.x164 = state.x68 ^ state.x164;
        state.x164 = state.x29 | state.x164;
        state.x96 = state.x37 & ~state.x84;
        state.x133 = state.x96 | state.x84;
        state.x133 = state.x133 & ~state.x21;
        state.x133 = state.x84 ^ state.x133;
        state.x125 = state.x96 ^ state.x125;
        state.x164 = state.x125 ^ state.x164;
        state.x125 = state.x21 | state.x96;
        state.x125 = state.x84 ^ state.x125;
        state.x125 = state.x29 & state.x125;
        state.x43 = state.x96 & ~state.x21;
        state.x43 = state.x68 ^ state.x43;
        state.x68 = state.x29 | state.x43;
        state.x125 = state.x43 ^ state.x125;
        state.x151 = state.x43 ^ state.x151;
        state.x151 = state.x5 & ~state.x151;
        state.x151 = state.x164 ^ state.x151;
        // One value is split into an AND and an OR with x121. With x121 = 0110 and x151 = 0011
        // they are 0010 and 0111. Neither half is touched until x90 is built, and then x90 is
        // XORed into both.
        state.x164 = state.x121 & state.x151;
        state.x151 = state.x121 | state.x151;
        state.x43 = state.x37 | state.x84;
        state.x3 = state.x29 | state.x43;
        state.x3 = state.x150 ^ state.x3;
        state.x3 = state.x5 & ~state.x3;
        state.x3 = state.x125 ^ state.x3;
        state.x125 = state.x43 ^ state.x21;
        state.x68 = state.x125 ^ state.x68;
        state.x90 = state.x43 ^ state.x90;
        state.x90 = state.x90 & ~state.x29;
        state.x43 = state.x84 & ~state.x37;
        state.x125 = state.x43 & ~state.x21;
        state.x125 = state.x96 ^ state.x125;
        state.x166 = state.x125 ^ state.x166;
        state.x166 = state.x5 & state.x166;
        state.x43 = state.x84 & ~state.x43;
        state.x43 = state.x21 | state.x43;
        state.x90 = state.x43 ^ state.x90;
        state.x90 = state.x5 & state.x90;
        state.x90 = state.x68 ^ state.x90;
        state.x164 = state.x90 ^ state.x164;
        // x164 takes in x62 and keeps this value. Later stages read it as a mask and operand, for
        // example ORed with x54 or x30, so it must be final before they run.
        state.x164 = state.x164 ^ state.x62;
        state.x151 = state.x90 ^ state.x151;
        // x108 is updated by XOR with x90 ^ (x121 | x151), not overwritten.
        state.x108 = state.x151 ^ state.x108;
        state.x151 = state.x21 | state.x84;
        state.x151 = state.x84 ^ state.x151;
        state.x151 = state.x29 | state.x151;
        state.x151 = state.x133 ^ state.x151;
        state.x166 = state.x151 ^ state.x166;
        // The same AND/OR split with x121 is applied to x166 after it took in the x133-based term.
        // Both halves are XORed with x3: the AND half updates x149 and the OR half updates x34.
        // Later steps mix that x34 with x50 and x4.
        state.x151 = state.x121 & state.x166;
        state.x151 = state.x3 ^ state.x151;
        state.x149 = state.x151 ^ state.x149;
        state.x166 = state.x121 | state.x166;
        state.x166 = state.x3 ^ state.x166;
        state.x34 = state.x166 ^ state.x34;
        // This stage centres on x8, x128 and x24. x98 still holds its incoming value here, because
        // the opening chain only read it. x128 is then replaced by x0 & x32, and that product is
        // XORed into x165.
        state.x98 = state.x98 & ~state.x8;
        state.x98 = state.x128 ^ state.x98;
        state.x128 = state.x0 & state.x32;
        state.x165 = state.x128 ^ state.x165;
        state.x144 = state.x165 ^ state.x144;
        state.x144 = state.x24 & state.x144;
        state.x144 = state.x98 ^ state.x144;
        state.x144 = state.x144 & state.x62;
        state.x98 = state.x8 & ~state.x128;
        state.x98 = state.x57 ^ state.x98;
        state.x57 = state.x8 & state.x128;
        state.x57 = state.x86 ^ state.x57;
        state.x57 = state.x24 & ~state.x57;
        state.x57 = state.x98 ^ state.x57;
        // x92 and then x41 take in the same term in turn. The new x41 then gates the incoming x49,
        // x159 and x76 as x41 & ~v, and x79 as x41 & v. Each result is XORed with a partner and
        // then into x36, x105 or x14, except x76, which is finished by XORing in x0.
        state.x92 = state.x57 ^ state.x92;
        state.x41 = state.x92 ^ state.x41;
        state.x49 = state.x41 & ~state.x49;
        state.x49 = state.x91 ^ state.x49;
        state.x36 = state.x49 ^ state.x36;
        state.x79 = state.x41 & state.x79;
        state.x79 = state.x163 ^ state.x79;
        state.x105 = state.x79 ^ state.x105;
        state.x159 = state.x41 & ~state.x159;
        state.x159 = state.x59 ^ state.x159;
        state.x14 = state.x159 ^ state.x14;
        state.x76 = state.x41 & ~state.x76;
        state.x76 = state.x142 ^ state.x76;
        state.x76 = state.x76 ^ state.x0;
        // x128 still holds x0 & x32. It goes through AND-NOT with x8 (with x8 = 10 and x128 = 11
        // that gives 00), XOR with x147, the AND-NOT gate by x24 and XOR with x152. It is then
        // added to x144, and the sum updates x31.
        state.x128 = state.x8 & ~state.x128;
        state.x128 = state.x147 ^ state.x128;
        state.x128 = state.x24 & ~state.x128;
        state.x128 = state.x152 ^ state.x128;
        state.x144 = state.x128 ^ state.x144;
        state.x31 = state.x144 ^ state.x31;
        // This stage is built on x31, x39, x47 and x55, with x63 and x89 as masks. x144 restarts
        // as x39 ^ x31. Incoming x116, x69, x110, x56, x104, x10 and x124 are each read before
        // being overwritten or updated.
        state.x144 = state.x39 ^ state.x31;
        state.x152 = state.x47 & ~state.x144;
        state.x147 = state.x47 & state.x144;
        state.x147 = state.x144 ^ state.x147;
        state.x142 = state.x47 & ~state.x144;
        state.x142 = state.x144 ^ state.x142;
        state.x144 = state.x55 & ~state.x142;
        state.x142 = state.x142 ^ state.x55;
        state.x159 = state.x31 & ~state.x39;
        state.x116 = state.x159 ^ state.x116;
        state.x59 = state.x55 & ~state.x116;
        state.x79 = state.x31 & ~state.x159;
        state.x163 = state.x47 & ~state.x79;
        state.x163 = state.x31 ^ state.x163;
        state.x79 = state.x47 & ~state.x79;
        // x49, x91 and x92 all start from the same x47 & ~x31 and then branch into different
        // follow-ups. x31 and x47 do not change in between, so the three copies match.
        state.x49 = state.x47 & ~state.x31;
        state.x91 = state.x47 & ~state.x31;
        state.x91 = state.x39 ^ state.x91;
        state.x91 = state.x55 | state.x91;
        state.x92 = state.x47 & ~state.x31;
        state.x57 = state.x39 & state.x31;
        state.x98 = state.x57 & ~state.x55;
        state.x98 = state.x152 ^ state.x98;
        state.x98 = state.x63 | state.x98;
        state.x49 = state.x57 ^ state.x49;
        state.x86 = state.x49 & ~state.x55;
        state.x86 = state.x116 ^ state.x86;
        state.x86 = state.x86 & ~state.x63;
        state.x49 = state.x49 & state.x55;
        state.x49 = state.x69 ^ state.x49;
        state.x49 = state.x49 & ~state.x63;
        state.x49 = state.x59 ^ state.x49;
        // x89 & v keeps the bits of v only where x89 is set: x89 = 1100 and x49 = 1010 give 1000.
        // The x89 & ~v form used for x86 and x92 keeps the x89 bits where v is clear.
        state.x49 = state.x89 & state.x49;
        state.x59 = state.x47 & state.x57;
        state.x59 = state.x39 ^ state.x59;
        state.x69 = state.x59 & state.x55;
        state.x59 = state.x59 & state.x55;
        state.x57 = state.x47 & state.x57;
        state.x116 = state.x39 & ~state.x31;
        state.x165 = state.x55 & ~state.x116;
        state.x165 = state.x147 ^ state.x165;
        state.x98 = state.x165 ^ state.x98;
        state.x165 = state.x47 & ~state.x116;
        state.x165 = state.x159 ^ state.x165;
        state.x144 = state.x165 ^ state.x144;
        // x110 takes in x144. The updated x110 is then XORed with the gated x49, and that sum
        // updates x56.
        state.x110 = state.x144 ^ state.x110;
        state.x49 = state.x110 ^ state.x49;
        state.x56 = state.x49 ^ state.x56;
        state.x116 = state.x47 & state.x116;
        // x49 restarts as x31 | x39, for example 0101 | 0011 = 0111. The x47 & ~x49 products taken
        // from it for x79 and x104 keep the x47 bits where neither x31 nor x39 is set.
        state.x49 = state.x31 | state.x39;
        state.x79 = state.x49 ^ state.x79;
        state.x91 = state.x79 ^ state.x91;
        state.x91 = state.x63 | state.x91;
        state.x91 = state.x142 ^ state.x91;
        state.x69 = state.x79 ^ state.x69;
        state.x79 = state.x47 & ~state.x49;
        state.x79 = state.x79 & state.x55;
        state.x79 = state.x116 ^ state.x79;
        state.x86 = state.x79 ^ state.x86;
        state.x86 = state.x89 & ~state.x86;
        state.x86 = state.x98 ^ state.x86;
        // x86 is finished here by XORing in x8, which still holds its incoming value. This x86 is
        // not reassigned afterwards and is read in later stages together with x76, x159 and x24.
        state.x86 = state.x86 ^ state.x8;
        // x98 now holds x86 & ~x76 and keeps it until the x28 XOR in the tenth stage.
        state.x98 = state.x86 & ~state.x76;
        state.x104 = state.x49 ^ state.x104;
        state.x59 = state.x104 ^ state.x59;
        state.x104 = state.x47 & ~state.x49;
        state.x104 = state.x159 ^ state.x104;
        state.x57 = state.x49 ^ state.x57;
        state.x57 = state.x55 & ~state.x57;
        state.x57 = state.x152 ^ state.x57;
        state.x92 = state.x49 ^ state.x92;
        state.x49 = state.x55 & ~state.x92;
        state.x49 = state.x163 ^ state.x49;
        state.x49 = state.x63 | state.x49;
        state.x49 = state.x57 ^ state.x49;
        state.x49 = state.x89 & state.x49;
        state.x92 = state.x55 & ~state.x92;
        state.x92 = state.x104 ^ state.x92;
        state.x92 = state.x92 & ~state.x63;
        state.x92 = state.x59 ^ state.x92;
        state.x92 = state.x89 & ~state.x92;
        state.x92 = state.x91 ^ state.x92;
        // x10 takes in the x92 chain, and x124 takes in the x49 chain below. The new x10 later
        // gates the terms that update x39, x45, x33 and x134. x124 later masks x72 and x123.
        state.x10 = state.x92 ^ state.x10;
        state.x92 = state.x55 & state.x31;
        state.x92 = state.x147 ^ state.x92;
        state.x92 = state.x63 | state.x92;
        state.x92 = state.x69 ^ state.x92;
        state.x49 = state.x92 ^ state.x49;
        state.x124 = state.x49 ^ state.x124;
        // x35 and x118 are updated from x0 and x52, then x61 takes in x118. Everything down to the
        // x54 update reads this new x61, mostly as v & ~x61 or x61 | v. With x61 = 1001 and x64 =
        // 0110 these give 0110 and 1111.
        state.x35 = state.x0 | state.x35;
        state.x35 = state.x52 ^ state.x35;
        state.x118 = state.x35 ^ state.x118;
        state.x61 = state.x118 ^ state.x61;
        // (x61 | x7) ^ x7 equals x61 & ~x7. With x61 = 1100 and x7 = 1010, the OR is 1110 and the
        // XOR gives 0100. The result is gated by x15 and then XORed with x61.
        state.x118 = state.x61 | state.x7;
        state.x118 = state.x7 ^ state.x118;
        state.x118 = state.x15 & state.x118;
        state.x118 = state.x61 ^ state.x118;
        state.x35 = state.x64 & ~state.x61;
        state.x35 = state.x13 ^ state.x35;
        state.x52 = state.x29 & ~state.x61;
        state.x52 = state.x64 ^ state.x52;
        // x49 and x92 take the two halves of x52 split by x53, as AND and AND-NOT. Later, x35 is
        // XORed into x49 and x143 into x92.
        state.x49 = state.x53 & state.x52;
        state.x92 = state.x53 & ~state.x52;
        state.x69 = state.x64 & ~state.x61;
        state.x69 = state.x69 & ~state.x53;
        state.x69 = state.x7 & ~state.x69;
        state.x147 = state.x39 & ~state.x61;
        state.x147 = state.x147 & ~state.x31;
        // In this stage the incoming values of x138, x126, x143, x48, x141, x106, x137, x78, x65,
        // x73, x27, x13 and x1 are read, in forms such as x61 | v or v & ~x61, before those fields
        // are overwritten. These reads have to stay ahead of the writes.
        state.x91 = state.x61 | state.x138;
        state.x91 = state.x126 ^ state.x91;
        state.x59 = state.x65 & ~state.x61;
        state.x59 = state.x137 ^ state.x59;
        state.x59 = state.x15 & ~state.x59;
        state.x104 = state.x13 & ~state.x61;
        state.x104 = state.x37 ^ state.x104;
        state.x104 = state.x53 & ~state.x104;
        state.x104 = state.x35 ^ state.x104;
        state.x104 = state.x7 & state.x104;
        state.x35 = state.x61 | state.x37;
        state.x35 = state.x1 ^ state.x35;
        state.x49 = state.x35 ^ state.x49;
        state.x35 = state.x64 & ~state.x61;
        state.x35 = state.x37 ^ state.x35;
        state.x35 = state.x53 & ~state.x35;
        state.x57 = state.x39 & ~state.x61;
        state.x57 = state.x65 ^ state.x57;
        state.x57 = state.x57 & state.x15;
        state.x57 = state.x141 ^ state.x57;
        state.x65 = state.x61 | state.x126;
        state.x65 = state.x7 ^ state.x65;
        state.x163 = state.x15 | state.x65;
        state.x163 = state.x141 ^ state.x163;
        state.x163 = state.x163 & ~state.x31;
        state.x65 = state.x65 & ~state.x15;
        state.x138 = state.x138 & ~state.x61;
        state.x138 = state.x39 ^ state.x138;
        state.x138 = state.x15 & ~state.x138;
        state.x138 = state.x91 ^ state.x138;
        state.x138 = state.x31 | state.x138;
        state.x91 = state.x61 | state.x143;
        state.x91 = state.x64 ^ state.x91;
        // x152 = x37 ^ x61 is held until it is XORed into the x53-gated x106. After that, x152 is
        // reused for terms built from x91 and x27.
        state.x152 = state.x37 ^ state.x61;
        state.x48 = state.x61 | state.x48;
        state.x48 = state.x7 ^ state.x48;
        state.x143 = state.x61 | state.x143;
        state.x143 = state.x13 ^ state.x143;
        state.x92 = state.x143 ^ state.x92;
        state.x143 = state.x141 & ~state.x61;
        state.x143 = state.x141 ^ state.x143;
        state.x143 = state.x143 & ~state.x15;
        state.x143 = state.x31 | state.x143;
        state.x159 = state.x29 & ~state.x61;
        state.x159 = state.x27 ^ state.x159;
        state.x159 = state.x53 & ~state.x159;
        state.x27 = state.x29 ^ state.x61;
        // x80 takes in x29 ^ x61. The updated x80 is then XORed into x104, which carries it on
        // into the x22 update.
        state.x80 = state.x27 ^ state.x80;
        state.x104 = state.x80 ^ state.x104;
        state.x141 = state.x61 | state.x141;
        state.x141 = state.x73 ^ state.x141;
        state.x141 = state.x31 | state.x141;
        state.x141 = state.x48 ^ state.x141;
        state.x141 = state.x23 | state.x141;
        state.x106 = state.x106 & ~state.x61;
        state.x106 = state.x37 ^ state.x106;
        state.x106 = state.x53 & ~state.x106;
        state.x106 = state.x152 ^ state.x106;
        state.x137 = state.x137 ^ state.x61;
        state.x59 = state.x137 ^ state.x59;
        state.x138 = state.x59 ^ state.x138;
        state.x141 = state.x138 ^ state.x141;
        // x50 takes in the x141 chain. x141, x138 and x59 then all start from x50 | x34, and x137
        // from x34 & ~x50. Each later gets a different XOR from the x4 block, so they diverge.
        // With x50 = 1010 and x34 = 0110, these are 1110 and 0100.
        state.x50 = state.x141 ^ state.x50;
        state.x141 = state.x50 | state.x34;
        state.x138 = state.x50 | state.x34;
        state.x59 = state.x50 | state.x34;
        state.x137 = state.x34 & ~state.x50;
        state.x78 = state.x78 ^ state.x61;
        state.x152 = state.x53 & state.x78;
        state.x152 = state.x91 ^ state.x152;
        state.x91 = state.x7 & ~state.x152;
        state.x91 = state.x152 ^ state.x91;
        // x45 is read four times in this stage as a mask or OR operand: with x91, x92, x78 and
        // x159. All four reads use its incoming value, and x45 is only updated in the seventh
        // stage.
        state.x91 = state.x91 & ~state.x45;
        state.x152 = state.x53 & state.x78;
        state.x152 = state.x27 ^ state.x152;
        state.x152 = state.x7 & state.x152;
        state.x152 = state.x106 ^ state.x152;
        state.x91 = state.x152 ^ state.x91;
        // x2 takes in the sum of the x91 and x152 terms. The new x2 is a main input of the x135
        // and x24 stages later on.
        state.x2 = state.x91 ^ state.x2;
        state.x78 = state.x78 | state.x53;
        state.x78 = state.x7 & ~state.x78;
        state.x91 = state.x61 | state.x126;
        state.x91 = state.x91 & ~state.x31;
        state.x91 = state.x118 ^ state.x91;
        state.x91 = state.x91 & ~state.x23;
        state.x118 = state.x61 | state.x64;
        state.x118 = state.x29 ^ state.x118;
        state.x35 = state.x118 ^ state.x35;
        state.x69 = state.x35 ^ state.x69;
        state.x93 = state.x118 ^ state.x93;
        state.x93 = state.x7 & ~state.x93;
        state.x93 = state.x92 ^ state.x93;
        state.x92 = state.x61 | state.x126;
        state.x92 = state.x126 ^ state.x92;
        state.x147 = state.x92 ^ state.x147;
        state.x147 = state.x147 | state.x23;
        state.x92 = state.x61 | state.x29;
        state.x92 = state.x53 & ~state.x92;
        state.x92 = state.x13 ^ state.x92;
        state.x92 = state.x7 & ~state.x92;
        state.x92 = state.x37 ^ state.x92;
        state.x92 = state.x92 | state.x45;
        state.x92 = state.x104 ^ state.x92;
        // x22 takes in x92. x92 is then reused as x14 & ~x22 and held unchanged until the x132 |
        // x92 step.
        state.x22 = state.x92 ^ state.x22;
        state.x92 = state.x14 & ~state.x22;
        state.x104 = state.x22 ^ state.x14;
        state.x13 = state.x53 & ~state.x61;
        state.x13 = state.x52 ^ state.x13;
        state.x78 = state.x13 ^ state.x78;
        state.x78 = state.x45 | state.x78;
        state.x78 = state.x69 ^ state.x78;
        // x4 takes in the x78 chain. The following statements form products of x4, x50 and x34,
        // such as x4 & ~x50 and x34 ^ x4, and leave them in many fields. With x4 = 1100 and x50 =
        // 1010, x4 & ~x50 is 0100 and x4 ^ x50 is 0110.
        state.x4 = state.x78 ^ state.x4;
        state.x78 = state.x4 & ~state.x50;
        state.x69 = state.x4 & ~state.x34;
        state.x13 = state.x69 & ~state.x50;
        state.x52 = state.x69 & ~state.x50;
        state.x118 = state.x69 & ~state.x50;
        // (x50 | x4) ^ x4 equals x50 & ~x4. In the same way, (x50 | x152) ^ x34 is formed for x152
        // below.
        state.x35 = state.x50 | state.x4;
        state.x35 = state.x4 ^ state.x35;
        state.x152 = state.x34 ^ state.x4;
        state.x106 = state.x152 & ~state.x50;
        state.x78 = state.x152 ^ state.x78;
        state.x27 = state.x152 & ~state.x50;
        state.x152 = state.x50 | state.x152;
        state.x152 = state.x34 ^ state.x152;
        state.x59 = state.x4 ^ state.x59;
        state.x73 = state.x50 | state.x4;
        state.x73 = state.x69 ^ state.x73;
        state.x80 = state.x4 ^ state.x50;
        state.x79 = state.x4 & ~state.x50;
        state.x116 = state.x4 & ~state.x50;
        state.x142 = state.x34 | state.x4;
        state.x137 = state.x142 ^ state.x137;
        state.x110 = state.x50 | state.x142;
        state.x110 = state.x69 ^ state.x110;
        state.x118 = state.x142 ^ state.x118;
        state.x116 = state.x142 ^ state.x116;
        state.x69 = state.x142 & ~state.x4;
        state.x141 = state.x69 ^ state.x141;
        state.x69 = state.x50 | state.x142;
        state.x144 = state.x50 | state.x4;
        // x165 first holds x34 & ~x4, which feeds x166, x79, x3 and x27. It is then replaced by
        // x34 & x4 for x106, x138, x52 and x151. Finally it becomes x4 & ~(x34 & x4), which equals
        // x4 & ~x34.
        state.x165 = state.x34 & ~state.x4;
        state.x166 = state.x165 & ~state.x50;
        state.x166 = state.x34 ^ state.x166;
        state.x79 = state.x165 ^ state.x79;
        state.x3 = state.x165 & ~state.x50;
        state.x3 = state.x142 ^ state.x3;
        state.x27 = state.x165 ^ state.x27;
        state.x165 = state.x34 & state.x4;
        state.x106 = state.x165 ^ state.x106;
        state.x138 = state.x165 ^ state.x138;
        state.x52 = state.x165 ^ state.x52;
        state.x151 = state.x50 | state.x165;
        state.x151 = state.x34 ^ state.x151;
        state.x165 = state.x4 & ~state.x165;
        // x133 = (x126 & ~x61) ^ x39 feeds two chains: one through the incoming x111 toward x54,
        // and one through x65, x163 and x147 toward x122.
        state.x133 = state.x126 & ~state.x61;
        state.x133 = state.x39 ^ state.x133;
        state.x111 = state.x133 ^ state.x111;
        state.x111 = state.x111 & ~state.x31;
        state.x111 = state.x57 ^ state.x111;
        state.x111 = state.x23 | state.x111;
        state.x65 = state.x133 ^ state.x65;
        state.x163 = state.x65 ^ state.x163;
        state.x147 = state.x163 ^ state.x147;
        state.x122 = state.x147 ^ state.x122;
        // x147 = x4 & ~x122 is left untouched until the fifth stage turns it into x12 & ~x147.
        state.x147 = state.x4 & ~state.x122;
        state.x163 = state.x56 & ~state.x122;
        state.x1 = state.x1 & ~state.x61;
        state.x1 = state.x64 ^ state.x1;
        state.x159 = state.x1 ^ state.x159;
        state.x159 = state.x7 & state.x159;
        state.x159 = state.x49 ^ state.x159;
        state.x159 = state.x45 | state.x159;
        state.x159 = state.x93 ^ state.x159;
        // x159 is finished by XORing in x16 and keeps this value. It is later read with x24, x86
        // and x76. Right away it is combined with x76 and x86 into x93, x49 and x1.
        state.x159 = state.x159 ^ state.x16;
        state.x93 = state.x76 | state.x159;
        state.x49 = state.x159 & ~state.x76;
        state.x1 = state.x86 | state.x159;
        // x126 goes through AND-NOT with x61 and x15, XOR with x61, OR with x31 and XOR with the
        // incoming x103. Its sum with x91 then updates x32.
        state.x126 = state.x126 & ~state.x61;
        state.x126 = state.x126 & ~state.x15;
        state.x126 = state.x61 ^ state.x126;
        state.x126 = state.x31 | state.x126;
        state.x126 = state.x103 ^ state.x126;
        state.x91 = state.x126 ^ state.x91;
        state.x32 = state.x91 ^ state.x32;
        state.x91 = state.x39 & ~state.x61;
        state.x91 = state.x7 ^ state.x91;
        state.x91 = state.x91 & ~state.x15;
        state.x91 = state.x48 ^ state.x91;
        state.x143 = state.x91 ^ state.x143;
        state.x111 = state.x143 ^ state.x111;
        state.x54 = state.x111 ^ state.x54;
        state.x111 = state.x54 | state.x164;
        // This stage is built on x9 and x134, with x89, x112 and x63 as masks. x155 starts from
        // its incoming value and x0, is gated by x62 and updates x9. After that, x155 is reused as
        // x148 ^ x9.
        state.x155 = state.x155 & ~state.x0;
        state.x155 = state.x17 ^ state.x155;
        state.x155 = state.x62 & state.x155;
        state.x155 = state.x66 ^ state.x155;
        state.x9 = state.x155 ^ state.x9;
        state.x155 = state.x148 ^ state.x9;
        // Products of x9 with x134 and x115 are computed again at several points because the
        // fields that hold them are reused in between. x9 and x134 do not change within this
        // stage, so each repeat gives the same value.
        state.x66 = state.x9 & ~state.x134;
        state.x17 = state.x89 & state.x66;
        state.x66 = state.x89 & ~state.x66;
        state.x66 = state.x157 ^ state.x66;
        state.x66 = state.x112 & state.x66;
        state.x143 = state.x9 & ~state.x115;
        state.x143 = state.x134 ^ state.x143;
        state.x143 = state.x89 & state.x143;
        state.x91 = state.x9 & ~state.x134;
        state.x91 = state.x115 ^ state.x91;
        state.x48 = state.x89 & state.x91;
        state.x48 = state.x155 ^ state.x48;
        state.x66 = state.x48 ^ state.x66;
        state.x48 = state.x89 | state.x91;
        state.x48 = state.x112 & state.x48;
        state.x155 = state.x9 & state.x134;
        state.x155 = state.x81 ^ state.x155;
        // x126 and x155 both take x89 & (x81 ^ (x9 & x134)). From there, x155 picks up the x64
        // term and x126 later picks up x148.
        state.x126 = state.x89 & state.x155;
        state.x155 = state.x89 & state.x155;
        state.x103 = state.x9 & state.x134;
        state.x103 = state.x115 ^ state.x103;
        state.x103 = state.x89 & ~state.x103;
        state.x64 = state.x9 & ~state.x134;
        state.x64 = state.x81 ^ state.x64;
        state.x155 = state.x64 ^ state.x155;
        state.x155 = state.x112 & ~state.x155;
        state.x64 = state.x9 & ~state.x134;
        state.x64 = state.x157 ^ state.x64;
        state.x64 = state.x89 & state.x64;
        state.x64 = state.x112 & ~state.x64;
        // x81 is reused as x157 ^ x9. After masking and combining with x88, it is ORed with x63
        // and held until the x26 update.
        state.x81 = state.x157 ^ state.x9;
        state.x143 = state.x81 ^ state.x143;
        state.x81 = state.x81 & ~state.x89;
        state.x88 = state.x9 & ~state.x88;
        state.x88 = state.x157 ^ state.x88;
        state.x81 = state.x88 ^ state.x81;
        state.x81 = state.x112 & state.x81;
        state.x81 = state.x143 ^ state.x81;
        state.x81 = state.x63 | state.x81;
        state.x143 = state.x134 ^ state.x9;
        state.x143 = state.x89 & state.x143;
        state.x143 = state.x88 ^ state.x143;
        // The incoming x88, x148 and x70 are read in x9 & ~v or XOR forms before they are
        // overwritten.
        state.x88 = state.x9 & ~state.x70;
        state.x17 = state.x88 ^ state.x17;
        state.x155 = state.x17 ^ state.x155;
        state.x155 = state.x155 & state.x63;
        state.x148 = state.x9 & ~state.x148;
        state.x148 = state.x70 ^ state.x148;
        state.x139 = state.x148 ^ state.x139;
        state.x139 = state.x112 & ~state.x139;
        state.x139 = state.x63 & ~state.x139;
        state.x139 = state.x66 ^ state.x139;
        // x40 takes in the x139 chain: x148 XOR the incoming x139, gated by x112 and x63, then
        // XORed with x66.
        state.x40 = state.x139 ^ state.x40;
        state.x126 = state.x148 ^ state.x126;
        state.x126 = state.x112 & state.x126;
        state.x126 = state.x143 ^ state.x126;
        state.x126 = state.x126 & state.x63;
        state.x143 = state.x9 & state.x134;
        state.x143 = state.x134 ^ state.x143;
        state.x143 = state.x89 & ~state.x143;
        state.x143 = state.x91 ^ state.x143;
        state.x64 = state.x143 ^ state.x64;
        state.x126 = state.x64 ^ state.x126;
        // x30 takes in the x126 chain. x30 is then combined with x22, x14 and x164, and the
        // results are left in many fields, including x143 and x65, for later stages.
        state.x30 = state.x126 ^ state.x30;
        state.x126 = state.x30 & ~state.x22;
        state.x143 = state.x30 & ~state.x126;
        state.x143 = state.x143 ^ state.x14;
        state.x91 = state.x164 | state.x30;
        state.x148 = state.x54 | state.x91;
        state.x139 = state.x30 & ~state.x164;
        state.x66 = state.x30 & ~state.x139;
        state.x70 = state.x14 & ~state.x30;
        // x17 holds three values in turn, each used right after it is set: x30 & x22, then x22 &
        // ~x30, then (x14 & ~x30) ^ x126. With x30 = 1100 and x22 = 1010, the first two are 1000
        // and 0010.
        state.x17 = state.x30 & state.x22;
        state.x70 = state.x17 ^ state.x70;
        state.x88 = state.x14 & state.x17;
        state.x157 = state.x164 ^ state.x30;
        state.x65 = state.x14 & state.x30;
        state.x65 = state.x126 ^ state.x65;
        state.x133 = state.x14 & state.x30;
        state.x133 = state.x17 ^ state.x133;
        state.x17 = state.x22 & ~state.x30;
        state.x57 = state.x17 | state.x30;
        state.x57 = state.x57 ^ state.x14;
        state.x88 = state.x17 ^ state.x88;
        state.x90 = state.x14 & state.x30;
        state.x90 = state.x17 ^ state.x90;
        state.x17 = state.x14 & ~state.x30;
        state.x17 = state.x126 ^ state.x17;
        state.x68 = state.x14 & ~state.x30;
        state.x43 = state.x164 & ~state.x30;
        state.x125 = state.x30 | state.x43;
        // x96 = x22 ^ x30 is the base for the next terms. (x14 & ~x96) ^ x96 equals x96 | x14, and
        // (x14 & x96) ^ x96 equals x96 & ~x14. With x96 = 0110 and x14 = 0011, these give 0111 and
        // 0100.
        state.x96 = state.x22 ^ state.x30;
        state.x150 = state.x14 & ~state.x96;
        state.x150 = state.x96 ^ state.x150;
        state.x87 = state.x14 & state.x96;
        state.x87 = state.x96 ^ state.x87;
        state.x68 = state.x96 ^ state.x68;
        state.x146 = state.x14 & state.x96;
        state.x146 = state.x30 ^ state.x146;
        state.x113 = state.x14 & state.x30;
        state.x113 = state.x22 ^ state.x113;
        state.x127 = state.x164 & state.x30;
        // x81 takes in the x64 chain and updates x26, which the seventh stage pairs with x135.
        state.x81 = state.x64 ^ state.x81;
        state.x26 = state.x81 ^ state.x26;
        // x85 starts from x9 & the incoming x85. The x103, x48 and x155 chains are then summed
        // into x12, after which x147 becomes x12 & ~(x4 & ~x122).
        state.x85 = state.x9 & state.x85;
        state.x85 = state.x134 ^ state.x85;
        state.x103 = state.x85 ^ state.x103;
        state.x48 = state.x103 ^ state.x48;
        state.x155 = state.x48 ^ state.x155;
        state.x12 = state.x155 ^ state.x12;
        state.x147 = state.x12 & ~state.x147;
        // x16 is built from the incoming x16, x0, x67 and x8 and XORed into x102. x102 is then
        // gated by x62, which is still the incoming value, and combined with x128 as the second
        // stage left it, to update x154.
        state.x16 = state.x16 & state.x0;
        state.x16 = state.x67 ^ state.x16;
        state.x16 = state.x8 | state.x16;
        state.x102 = state.x16 ^ state.x102;
        state.x102 = state.x102 & ~state.x62;
        state.x102 = state.x128 ^ state.x102;
        state.x154 = state.x102 ^ state.x154;
        // x128 and x102 both become x19 | (x154 & ~x161). Later x102 picks up the x58 term and
        // x128 picks up the x103 term.
        state.x102 = state.x154 & ~state.x161;
        state.x128 = state.x19 | state.x102;
        state.x102 = state.x19 | state.x102;
        // With the new x154, the incoming x94, x160, x100, x153, x77, x28, x99, x130, x156 and
        // x101 are masked by it. Each is then XORed with a partner and mostly gated by x75 or
        // x121.
        state.x94 = state.x154 & state.x94;
        state.x94 = state.x167 ^ state.x94;
        state.x94 = state.x75 & ~state.x94;
        state.x160 = state.x154 & ~state.x160;
        state.x160 = state.x169 ^ state.x160;
        state.x169 = state.x154 & ~state.x161;
        state.x169 = state.x161 ^ state.x169;
        state.x169 = state.x19 & state.x169;
        state.x100 = state.x154 & ~state.x100;
        state.x100 = state.x114 ^ state.x100;
        state.x100 = state.x75 & ~state.x100;
        state.x153 = state.x153 & ~state.x154;
        state.x114 = state.x154 & ~state.x19;
        state.x167 = state.x154 & state.x161;
        state.x16 = state.x154 & ~state.x77;
        state.x16 = state.x101 ^ state.x16;
        state.x8 = state.x154 & state.x156;
        state.x8 = state.x145 ^ state.x8;
        state.x8 = state.x75 & ~state.x8;
        state.x28 = state.x154 & ~state.x28;
        state.x28 = state.x72 ^ state.x28;
        state.x28 = state.x75 & ~state.x28;
        state.x28 = state.x160 ^ state.x28;
        state.x160 = state.x154 & state.x161;
        state.x160 = state.x161 ^ state.x160;
        state.x160 = state.x160 & ~state.x19;
        state.x72 = state.x58 | state.x154;
        state.x72 = state.x101 ^ state.x72;
        state.x8 = state.x72 ^ state.x8;
        state.x72 = state.x154 & state.x101;
        state.x72 = state.x162 ^ state.x72;
        state.x72 = state.x75 & state.x72;
        state.x72 = state.x123 ^ state.x72;
        state.x72 = state.x121 & ~state.x72;
        state.x72 = state.x28 ^ state.x72;
        // x46 takes in x28 ^ (x121 & ~x72).
        state.x46 = state.x72 ^ state.x46;
        state.x99 = state.x154 & ~state.x99;
        state.x99 = state.x58 ^ state.x99;
        state.x99 = state.x75 & state.x99;
        state.x99 = state.x16 ^ state.x99;
        state.x130 = state.x154 & ~state.x130;
        state.x130 = state.x162 ^ state.x130;
        state.x94 = state.x130 ^ state.x94;
        state.x156 = state.x154 & state.x156;
        state.x156 = state.x158 ^ state.x156;
        state.x156 = state.x121 & ~state.x156;
        state.x156 = state.x94 ^ state.x156;
        // x20 takes in the x156 chain. The next block mixes x20 with x4, x122 and x12, using x36
        // and x124 as masks, to update x11, x53 and x63 and to finish x123.
        state.x20 = state.x156 ^ state.x20;
        // x158 = x20 ^ x4 is split by x122 several times. Since x156 is rebuilt between uses, each
        // statement pair must stay in order. With x20 = 1100, x4 = 1010 and x122 = 0011: x158 =
        // 0110 and x158 & ~x122 = 0100.
        state.x156 = state.x20 | state.x4;
        state.x94 = state.x20 & ~state.x122;
        state.x158 = state.x20 ^ state.x4;
        state.x130 = state.x158 & ~state.x122;
        state.x130 = state.x20 ^ state.x130;
        state.x130 = state.x12 & ~state.x130;
        state.x162 = state.x158 & ~state.x122;
        state.x162 = state.x156 ^ state.x162;
        state.x162 = state.x12 & ~state.x162;
        state.x156 = state.x158 & ~state.x122;
        state.x156 = state.x4 ^ state.x156;
        state.x147 = state.x156 ^ state.x147;
        state.x94 = state.x158 ^ state.x94;
        state.x94 = state.x12 & state.x94;
        state.x156 = state.x122 | state.x158;
        state.x156 = state.x20 ^ state.x156;
        state.x162 = state.x156 ^ state.x162;
        state.x156 = state.x122 | state.x158;
        state.x156 = state.x158 ^ state.x156;
        // x12 splits x156: x158 gets the bits inside x12 and x156 keeps the bits outside.
        state.x158 = state.x156 & state.x12;
        state.x156 = state.x156 & ~state.x12;
        // x16 = x4 & ~x20 and, further down, x94 = x20 & ~x4 are the two one-sided differences.
        // With x4 = 1010 and x20 = 1100, they are 0010 and 0100.
        state.x16 = state.x4 & ~state.x20;
        state.x58 = state.x122 | state.x16;
        state.x72 = state.x12 & ~state.x16;
        state.x158 = state.x16 ^ state.x158;
        state.x158 = state.x36 | state.x158;
        state.x28 = state.x16 & ~state.x122;
        state.x123 = state.x122 | state.x20;
        state.x145 = state.x4 & state.x20;
        state.x123 = state.x145 ^ state.x123;
        state.x94 = state.x123 ^ state.x94;
        state.x158 = state.x94 ^ state.x158;
        state.x94 = state.x20 & ~state.x4;
        state.x123 = state.x94 & ~state.x122;
        state.x123 = state.x16 ^ state.x123;
        state.x72 = state.x123 ^ state.x72;
        state.x72 = state.x36 | state.x72;
        state.x72 = state.x162 ^ state.x72;
        // x124 splits x72 both ways. x124 also gates x123 twice: ORed for the x11 update and ANDed
        // for the final x123.
        state.x162 = state.x124 & ~state.x72;
        state.x72 = state.x72 & ~state.x124;
        state.x123 = state.x12 & ~state.x94;
        state.x123 = state.x28 ^ state.x123;
        state.x123 = state.x123 & ~state.x36;
        state.x58 = state.x94 ^ state.x58;
        state.x130 = state.x58 ^ state.x130;
        state.x123 = state.x130 ^ state.x123;
        state.x130 = state.x124 | state.x123;
        state.x130 = state.x158 ^ state.x130;
        state.x11 = state.x130 ^ state.x11;
        state.x123 = state.x123 & state.x124;
        state.x123 = state.x158 ^ state.x123;
        // x123 is finished with the x75 XOR and is not written again. It is the mask for the x67
        // split and for the x154 products later on.
        state.x123 = state.x123 ^ state.x75;
        state.x156 = state.x94 ^ state.x156;
        state.x156 = state.x36 | state.x156;
        state.x156 = state.x147 ^ state.x156;
        state.x72 = state.x156 ^ state.x72;
        // x53 takes in x72 ^ x156 and x63 takes in x162 ^ x156. x156 here is the value built from
        // x147. The new x63 masks x39 in the seventh stage.
        state.x53 = state.x72 ^ state.x53;
        state.x162 = state.x156 ^ state.x162;
        state.x63 = state.x162 ^ state.x63;
        // x101 is rebuilt from x154 & ~x101 and x82, then combined with x100 and x99 to update
        // x132. x132 is then split by x92, x122, x56 and x36.
        state.x101 = state.x154 & ~state.x101;
        state.x101 = state.x82 ^ state.x101;
        state.x100 = state.x101 ^ state.x100;
        state.x100 = state.x121 & ~state.x100;
        state.x100 = state.x99 ^ state.x100;
        state.x132 = state.x100 ^ state.x132;
        state.x100 = state.x132 | state.x92;
        state.x99 = state.x132 & ~state.x122;
        state.x101 = state.x132 & ~state.x122;
        state.x82 = state.x101 & state.x56;
        state.x101 = state.x101 & state.x56;
        state.x162 = state.x56 | state.x132;
        state.x162 = state.x162 & ~state.x36;
        state.x156 = state.x122 | state.x132;
        state.x72 = state.x56 & ~state.x156;
        state.x156 = state.x56 & state.x156;
        // x77 is built from its incoming value and x107, gated by x75 and x121, and combined with
        // x153 and x8, then XORed into x135. Most of what follows are products of x135, x26 and
        // x2, masked by x34 and x105.
        state.x77 = state.x154 & state.x77;
        state.x77 = state.x107 ^ state.x77;
        state.x77 = state.x75 & ~state.x77;
        state.x77 = state.x153 ^ state.x77;
        state.x77 = state.x121 & ~state.x77;
        state.x77 = state.x8 ^ state.x77;
        state.x135 = state.x77 ^ state.x135;
        // x77 now holds x135 & ~x2 & ~x149 and keeps it until the final stage XORs in x48.
        state.x77 = state.x135 & ~state.x2;
        state.x77 = state.x77 & ~state.x149;
        // x8 = x135 | x26. The x153 step (x2 | x8) ^ x8 equals x2 & ~x8 before x34 masks it.
        state.x8 = state.x135 | state.x26;
        state.x153 = state.x2 | state.x8;
        state.x153 = state.x8 ^ state.x153;
        state.x153 = state.x34 & state.x153;
        state.x107 = state.x8 & ~state.x2;
        state.x107 = state.x135 ^ state.x107;
        state.x147 = state.x34 & state.x107;
        state.x107 = state.x107 & ~state.x34;
        state.x94 = state.x8 & ~state.x2;
        state.x158 = state.x8 & ~state.x2;
        state.x130 = state.x8 & ~state.x26;
        state.x58 = state.x2 | state.x130;
        state.x58 = state.x135 ^ state.x58;
        state.x130 = state.x2 | state.x130;
        state.x130 = state.x130 | state.x34;
        state.x28 = state.x135 & ~state.x26;
        state.x16 = state.x28 & ~state.x2;
        state.x16 = state.x26 ^ state.x16;
        state.x28 = state.x28 & ~state.x2;
        state.x145 = state.x135 & ~state.x2;
        // x67 = x135 ^ x26 is the base for x155, x158, x107 and x28 here. With x135 = 1100 and x26
        // = 1010 it is 0110.
        state.x67 = state.x135 ^ state.x26;
        state.x155 = state.x67 & ~state.x2;
        state.x48 = state.x34 | state.x155;
        state.x48 = state.x58 ^ state.x48;
        state.x155 = state.x155 & ~state.x34;
        state.x155 = state.x16 ^ state.x155;
        state.x158 = state.x67 ^ state.x158;
        state.x158 = state.x158 & ~state.x34;
        state.x158 = state.x58 ^ state.x158;
        state.x158 = state.x158 | state.x105;
        state.x107 = state.x67 ^ state.x107;
        state.x28 = state.x67 ^ state.x28;
        state.x16 = state.x34 & state.x28;
        state.x16 = state.x105 | state.x16;
        state.x16 = state.x48 ^ state.x16;
        state.x28 = state.x34 & ~state.x28;
        state.x28 = state.x58 ^ state.x28;
        state.x158 = state.x28 ^ state.x158;
        // (x135 & ~x2) ^ x135 equals x135 & x2. With x135 = 1100 and x2 = 1010 that is 1000.
        state.x28 = state.x135 & ~state.x2;
        state.x28 = state.x135 ^ state.x28;
        state.x58 = state.x28 & ~state.x34;
        state.x153 = state.x28 ^ state.x153;
        state.x48 = state.x2 | state.x135;
        state.x48 = state.x8 ^ state.x48;
        state.x48 = state.x48 | state.x34;
        state.x48 = state.x2 ^ state.x48;
        state.x48 = state.x105 | state.x48;
        state.x48 = state.x107 ^ state.x48;
        state.x107 = state.x135 & state.x26;
        state.x8 = state.x26 & ~state.x107;
        state.x8 = state.x2 | state.x8;
        state.x103 = state.x107 ^ state.x2;
        state.x147 = state.x103 ^ state.x147;
        state.x147 = state.x147 & ~state.x105;
        state.x58 = state.x107 ^ state.x58;
        state.x58 = state.x58 & ~state.x105;
        state.x107 = state.x26 & ~state.x135;
        state.x85 = state.x107 & ~state.x34;
        state.x85 = state.x28 ^ state.x85;
        state.x85 = state.x85 & ~state.x105;
        state.x85 = state.x153 ^ state.x85;
        state.x85 = state.x10 & ~state.x85;
        state.x153 = state.x107 & ~state.x2;
        state.x130 = state.x153 ^ state.x130;
        state.x130 = state.x10 & state.x130;
        state.x130 = state.x158 ^ state.x130;
        // x45 takes in (x10 & x130) ^ x158. Where a bit of x10 is clear, this gives x158 alone,
        // and where it is set, x158 ^ x130.
        state.x45 = state.x130 ^ state.x45;
        state.x8 = state.x107 ^ state.x8;
        state.x8 = state.x34 & ~state.x8;
        state.x8 = state.x67 ^ state.x8;
        state.x147 = state.x8 ^ state.x147;
        state.x85 = state.x147 ^ state.x85;
        // x39 takes in x85. Then x85, x147 and x8 become x39 & x63, x39 & ~x63 and (x39 & ~x63) ^
        // x63, which equals x39 | x63.
        state.x39 = state.x85 ^ state.x39;
        state.x85 = state.x39 & state.x63;
        state.x147 = state.x39 & ~state.x63;
        state.x8 = state.x39 & ~state.x63;
        state.x8 = state.x63 ^ state.x8;
        state.x94 = state.x107 ^ state.x94;
        state.x94 = state.x94 & ~state.x34;
        state.x94 = state.x103 ^ state.x94;
        state.x58 = state.x94 ^ state.x58;
        state.x58 = state.x10 & ~state.x58;
        state.x58 = state.x48 ^ state.x58;
        // x33 and then x134 take in the last two x10-gated chains. The fifth stage reads x134 as a
        // fixed mask, so this update has to come after it.
        state.x33 = state.x58 ^ state.x33;
        state.x107 = state.x107 ^ state.x2;
        state.x107 = state.x34 & ~state.x107;
        state.x107 = state.x2 ^ state.x107;
        state.x107 = state.x107 | state.x105;
        state.x107 = state.x155 ^ state.x107;
        state.x107 = state.x10 & state.x107;
        state.x107 = state.x16 ^ state.x107;
        state.x134 = state.x107 ^ state.x134;
        // The incoming x0 is read here for the last time, after all earlier stages used it. The
        // result is combined with x131, gated by x62, which is still incoming, and XORed into
        // x129.
        state.x0 = state.x109 & ~state.x0;
        state.x0 = state.x131 ^ state.x0;
        state.x0 = state.x62 & ~state.x0;
        state.x0 = state.x71 ^ state.x0;
        state.x129 = state.x0 ^ state.x129;
        // x129 is then mixed with x154, x161, x19, x117 and x75, and many fields are reused as
        // scratch in turn. x71 = x161 & x129 and x48 = x129 & ~x161 split x129 by x161: with x129
        // = 1100 and x161 = 1010, they are 1000 and 0100.
        state.x167 = state.x129 ^ state.x167;
        state.x167 = state.x167 | state.x19;
        state.x0 = state.x154 & state.x129;
        state.x71 = state.x161 & state.x129;
        state.x62 = state.x129 & ~state.x71;
        state.x131 = state.x154 & ~state.x62;
        state.x131 = state.x62 ^ state.x131;
        state.x131 = state.x131 | state.x19;
        state.x62 = state.x154 & ~state.x71;
        state.x62 = state.x71 ^ state.x62;
        state.x62 = state.x62 & ~state.x19;
        state.x109 = state.x19 & ~state.x71;
        state.x107 = state.x154 & ~state.x71;
        state.x16 = state.x19 & state.x71;
        state.x155 = state.x154 & ~state.x71;
        state.x58 = state.x154 & state.x71;
        state.x58 = state.x129 ^ state.x58;
        state.x102 = state.x58 ^ state.x102;
        state.x102 = state.x117 & state.x102;
        state.x62 = state.x58 ^ state.x62;
        state.x48 = state.x129 & ~state.x161;
        state.x94 = state.x154 & state.x48;
        state.x94 = state.x48 ^ state.x94;
        state.x109 = state.x94 ^ state.x109;
        state.x109 = state.x117 & ~state.x109;
        state.x94 = state.x94 & ~state.x19;
        state.x103 = state.x154 & state.x48;
        state.x103 = state.x161 ^ state.x103;
        state.x128 = state.x103 ^ state.x128;
        state.x128 = state.x117 & ~state.x128;
        state.x128 = state.x94 ^ state.x128;
        state.x128 = state.x75 & ~state.x128;
        // x0 is reused three times: (x154 & x129) ^ x48 for x167, then x71 ^ (x154 & x48), which
        // also seeds x16, x62 and x160, and then x129 | x161 for x155. It returns holding the last
        // of these.
        state.x0 = state.x48 ^ state.x0;
        state.x167 = state.x0 ^ state.x167;
        state.x167 = state.x117 & ~state.x167;
        state.x0 = state.x154 & state.x48;
        state.x0 = state.x71 ^ state.x0;
        state.x16 = state.x0 ^ state.x16;
        state.x16 = state.x117 & ~state.x16;
        state.x16 = state.x62 ^ state.x16;
        state.x62 = state.x19 & ~state.x0;
        state.x62 = state.x58 ^ state.x62;
        state.x167 = state.x62 ^ state.x167;
        state.x167 = state.x75 & state.x167;
        state.x62 = state.x129 & ~state.x19;
        state.x58 = state.x161 ^ state.x129;
        state.x71 = state.x154 & ~state.x58;
        state.x94 = state.x58 ^ state.x154;
        state.x131 = state.x94 ^ state.x131;
        state.x94 = state.x154 & ~state.x58;
        state.x94 = state.x48 ^ state.x94;
        state.x94 = state.x94 ^ state.x19;
        state.x107 = state.x58 ^ state.x107;
        state.x160 = state.x107 ^ state.x160;
        state.x102 = state.x160 ^ state.x102;
        state.x102 = state.x75 & ~state.x102;
        state.x160 = state.x19 & ~state.x129;
        state.x160 = state.x0 ^ state.x160;
        state.x160 = state.x117 & state.x160;
        state.x0 = state.x129 | state.x161;
        state.x155 = state.x0 ^ state.x155;
        state.x62 = state.x155 ^ state.x62;
        state.x160 = state.x62 ^ state.x160;
        state.x167 = state.x160 ^ state.x167;
        // x24 takes in the x167 sum. The ninth stage uses the new x24 with x86, x76, x2, x135,
        // x149, x40, x32 and x159, and ends by XORing x19 into x67.
        state.x24 = state.x167 ^ state.x24;
        state.x167 = state.x24 & ~state.x86;
        state.x167 = state.x24 ^ state.x167;
        state.x167 = state.x76 | state.x167;
        // x160 = x24 ^ x2 is kept unchanged until the final stage XORs it into x48.
        state.x160 = state.x24 ^ state.x2;
        state.x62 = state.x135 & state.x160;
        state.x62 = state.x2 ^ state.x62;
        state.x155 = state.x160 ^ state.x135;
        state.x107 = state.x149 | state.x160;
        state.x58 = state.x135 & state.x160;
        state.x48 = state.x135 & state.x24;
        state.x103 = state.x2 | state.x24;
        state.x103 = state.x135 & ~state.x103;
        state.x103 = state.x103 & ~state.x149;
        state.x67 = state.x24 & state.x2;
        state.x130 = state.x135 & state.x67;
        state.x130 = state.x67 ^ state.x130;
        state.x107 = state.x130 ^ state.x107;
        state.x107 = state.x40 & ~state.x107;
        state.x107 = state.x32 | state.x107;
        state.x130 = state.x130 & ~state.x149;
        state.x158 = state.x149 | state.x67;
        state.x158 = state.x155 ^ state.x158;
        state.x67 = state.x67 & ~state.x149;
        state.x67 = state.x62 ^ state.x67;
        state.x67 = state.x40 & ~state.x67;
        // x81 = x159 | (x24 & ~x159), which equals x159 | x24. With x159 = 0011 and x24 = 0101,
        // x155 = 0100 and x81 = 0111. x18 = x81 ^ x86 is held until the last statement.
        state.x155 = state.x24 & ~state.x159;
        state.x153 = state.x155 ^ state.x86;
        state.x153 = state.x153 & ~state.x76;
        state.x28 = state.x86 | state.x155;
        state.x28 = state.x155 ^ state.x28;
        state.x153 = state.x28 ^ state.x153;
        state.x28 = state.x155 & ~state.x86;
        state.x81 = state.x159 | state.x155;
        state.x64 = state.x81 & ~state.x86;
        state.x18 = state.x81 ^ state.x86;
        // x119 = ((x76 | x18) ^ x64) & ~x32 is held until x1 is ready. Both then feed the x154
        // update.
        state.x119 = state.x76 | state.x18;
        state.x119 = state.x64 ^ state.x119;
        state.x119 = state.x119 & ~state.x32;
        state.x81 = state.x81 & ~state.x86;
        state.x140 = state.x24 & ~state.x86;
        state.x95 = state.x86 | state.x24;
        state.x97 = state.x24 & ~state.x86;
        state.x74 = state.x2 & ~state.x24;
        state.x103 = state.x74 ^ state.x103;
        state.x67 = state.x103 ^ state.x67;
        state.x67 = state.x67 & ~state.x32;
        state.x103 = state.x135 & state.x74;
        state.x103 = state.x103 & ~state.x149;
        state.x120 = state.x149 & state.x74;
        state.x74 = state.x2 & ~state.x74;
        state.x58 = state.x74 ^ state.x58;
        state.x25 = state.x135 & ~state.x74;
        state.x25 = state.x160 ^ state.x25;
        state.x25 = state.x149 | state.x25;
        state.x48 = state.x74 ^ state.x48;
        state.x74 = state.x135 & ~state.x24;
        state.x130 = state.x74 ^ state.x130;
        state.x130 = state.x40 & ~state.x130;
        state.x130 = state.x158 ^ state.x130;
        state.x67 = state.x130 ^ state.x67;
        // x67 is finished with x19 and split by x123. (x67 & x123) ^ x123 equals x123 & ~x67, and
        // (x67 & ~x123) ^ x123 equals x67 | x123.
        state.x67 = state.x67 ^ state.x19;
        state.x130 = state.x67 & ~state.x123;
        state.x158 = state.x67 & state.x123;
        state.x158 = state.x123 ^ state.x158;
        state.x74 = state.x67 & state.x123;
        state.x136 = state.x67 & ~state.x123;
        state.x136 = state.x123 ^ state.x136;
        state.x171 = state.x67 & state.x123;
        // x83 = x24 ^ x159 and x97 lead to two updates: x41, via x168 and x167 with x164 as mask,
        // and x154, via x119, x140 and x1.
        state.x83 = state.x24 ^ state.x159;
        state.x97 = state.x83 ^ state.x97;
        state.x170 = state.x97 & ~state.x76;
        state.x170 = state.x32 | state.x170;
        state.x83 = state.x83 ^ state.x86;
        state.x49 = state.x83 ^ state.x49;
        state.x83 = state.x159 & ~state.x24;
        // x93 takes in x86 | x83, where x83 is now x159 & ~x24. Then (x93 & ~x32) ^ x93 equals x93
        // & x32, which x164 masks.
        state.x168 = state.x86 | state.x83;
        state.x93 = state.x168 ^ state.x93;
        state.x168 = state.x93 & ~state.x32;
        state.x168 = state.x93 ^ state.x168;
        state.x168 = state.x164 & ~state.x168;
        state.x140 = state.x83 ^ state.x140;
        state.x167 = state.x140 ^ state.x167;
        state.x167 = state.x32 | state.x167;
        state.x167 = state.x49 ^ state.x167;
        state.x168 = state.x167 ^ state.x168;
        state.x41 = state.x168 ^ state.x41;
        state.x140 = state.x76 & ~state.x140;
        state.x140 = state.x32 | state.x140;
        state.x81 = state.x83 ^ state.x81;
        state.x168 = state.x83 ^ state.x86;
        state.x168 = state.x76 & ~state.x168;
        state.x168 = state.x97 ^ state.x168;
        state.x140 = state.x168 ^ state.x140;
        state.x28 = state.x83 ^ state.x28;
        state.x98 = state.x28 ^ state.x98;
        state.x170 = state.x98 ^ state.x170;
        // x159 & ~(x159 & ~x24) equals x159 & x24, so x83 now holds the bits set in both x159 and
        // x24.
        state.x83 = state.x159 & ~state.x83;
        state.x1 = state.x83 ^ state.x1;
        state.x1 = state.x76 & state.x1;
        state.x1 = state.x64 ^ state.x1;
        state.x119 = state.x1 ^ state.x119;
        state.x119 = state.x119 & ~state.x164;
        state.x119 = state.x140 ^ state.x119;
        // This is the second x154 update in the call. Products of the new x154 with x123, x67 and
        // x33 fill many fields, including x172 to x177, which this method writes only here.
        state.x154 = state.x119 ^ state.x154;
        state.x119 = state.x123 & ~state.x154;
        state.x74 = state.x119 ^ state.x74;
        // With x154 = 1100, x123 = 1010 and x67 = 0110: x119 = 0110, x67 & x119 = 0110, and x1 =
        // 1010.
        state.x119 = state.x154 ^ state.x123;
        state.x1 = state.x67 & state.x119;
        state.x1 = state.x154 ^ state.x1;
        state.x64 = state.x67 & state.x119;
        state.x64 = state.x123 ^ state.x64;
        state.x98 = state.x67 & state.x119;
        state.x28 = state.x33 & ~state.x154;
        state.x168 = state.x154 & state.x123;
        state.x97 = state.x67 & ~state.x168;
        state.x167 = state.x123 & ~state.x168;
        state.x167 = state.x67 & ~state.x167;
        state.x49 = state.x33 & state.x154;
        // x93 = x154 | x123 is the base for x60, x171, x6, x172, x173, x97, x174 and x175.
        state.x93 = state.x154 | state.x123;
        state.x60 = state.x67 & state.x93;
        state.x60 = state.x119 ^ state.x60;
        state.x171 = state.x93 ^ state.x171;
        state.x6 = state.x67 & ~state.x93;
        state.x172 = state.x67 & state.x93;
        state.x172 = state.x123 ^ state.x172;
        state.x173 = state.x93 ^ state.x67;
        state.x97 = state.x93 ^ state.x97;
        state.x174 = state.x93 & ~state.x123;
        state.x174 = state.x67 & ~state.x174;
        state.x175 = state.x67 & ~state.x93;
        state.x175 = state.x154 ^ state.x175;
        // x176 = x154 & ~x123 serves x98, x177 and x167 first. It is then rebuilt as (x67 & x176)
        // ^ x93.
        state.x176 = state.x154 & ~state.x123;
        state.x98 = state.x176 ^ state.x98;
        state.x177 = state.x67 & state.x176;
        state.x167 = state.x176 ^ state.x167;
        state.x176 = state.x67 & state.x176;
        state.x176 = state.x93 ^ state.x176;
        // x95 still holds x86 | x24, so it becomes (x86 | x24) ^ (x159 & x24). After masking by
        // x76, x32 and x164, the result updates x84.
        state.x95 = state.x83 ^ state.x95;
        state.x83 = state.x95 & ~state.x76;
        state.x83 = state.x81 ^ state.x83;
        state.x83 = state.x32 | state.x83;
        state.x95 = state.x95 & ~state.x76;
        state.x95 = state.x86 ^ state.x95;
        state.x95 = state.x32 | state.x95;
        state.x95 = state.x153 ^ state.x95;
        state.x95 = state.x164 & state.x95;
        state.x95 = state.x170 ^ state.x95;
        state.x84 = state.x95 ^ state.x84;
        // x95 restarts as x24 & ~x2. Its products with x135, x149, x40 and x32 lead to the x77 and
        // x15 updates.
        state.x95 = state.x24 & ~state.x2;
        state.x170 = state.x135 & state.x95;
        state.x170 = state.x95 ^ state.x170;
        state.x153 = state.x40 & ~state.x170;
        state.x81 = state.x149 | state.x95;
        state.x81 = state.x48 ^ state.x81;
        state.x81 = state.x40 & state.x81;
        state.x81 = state.x170 ^ state.x81;
        state.x81 = state.x32 | state.x81;
        state.x170 = state.x135 & ~state.x95;
        state.x48 = state.x2 | state.x95;
        // x178 = (x2 | x95) ^ x135 is written only here and feeds x103.
        state.x178 = state.x48 ^ state.x135;
        state.x103 = state.x178 ^ state.x103;
        state.x103 = state.x40 & state.x103;
        state.x170 = state.x48 ^ state.x170;
        state.x170 = state.x170 & ~state.x149;
        state.x170 = state.x58 ^ state.x170;
        state.x77 = state.x48 ^ state.x77;
        state.x48 = state.x135 & ~state.x95;
        state.x48 = state.x95 ^ state.x48;
        state.x48 = state.x48 & state.x149;
        state.x48 = state.x160 ^ state.x48;
        state.x153 = state.x48 ^ state.x153;
        state.x81 = state.x153 ^ state.x81;
        state.x15 = state.x81 ^ state.x15;
        // x81 is rebuilt from (x24 & ~x86) ^ x155, ORed with x76, then XORed with the held x18.
        // This value and the updated x15 remain in the state for the next call.
        state.x81 = state.x24 & ~state.x86;
        state.x81 = state.x155 ^ state.x81;
        state.x81 = state.x76 | state.x81;
        state.x81 = state.x18 ^ state.x81;

    }
}
