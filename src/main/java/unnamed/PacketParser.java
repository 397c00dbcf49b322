/*
 * Decodes one downstream packet given through setRawData. parseDownstream reads a fixed header and
 * stores its flag bits, uin and B2 key in fields. It then picks a Cryptor from the crypt type,
 * skips fields that depend on the version, and decrypts the rest. Finally it may decompress the
 * result and decodes it through PbUtil into a QmfDownstream. Every rejected step returns null, so
 * callers tell a ping from a failure through isPing. Only ping is reset at the start of each
 * parse; the other getters keep reporting an earlier packet until a later parse reaches their
 * fields.
 */
package unnamed;

import QMF_PROTOCAL.QmfDownstream;

import com.tencent.base.util.BaseUtils;
import com.tencent.wns.data.A2Ticket;
import com.tencent.wns.data.B2Ticket;
import com.tencent.wns.data.CmdCapability;
import com.tencent.wns.data.protocol.PacketBase;
import com.tencent.wns.util.compress.CompressionFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Arrays;

public class PacketParser {
	int     seq = 0;
	long    uin = 0;
	private byte[] rawData;
	boolean flag16 = false;
	boolean flag32 = false;
	private boolean flag64 = false;
	private boolean flag128;
	private boolean flag1024;
	private boolean ping   = false;
	byte cryptType = 1;

	public long getUin() {
		return this.uin;
	}

	public boolean isFlag16() {
		return this.flag16;
	}

	public int getSeq() {
		return this.seq;
	}

	public boolean isFlag32() {
		return this.flag32;
	}

	public boolean isFlag64() {
		return this.flag64;
	}

	public boolean isPing() {
		return this.ping;
	}

	/**
	 * B2 key bytes copied from the last parsed header. createCryptor compares them with the stored
	 * tickets when the crypt type is 1.
	 */
	byte[] b2Key = null;

	public QmfDownstream parseDownstream() throws IOException {
		this.ping = false;
		QmfDownstream downstream = null;
		if (rawData == null) {
			return downstream;
		}

		ByteArrayInputStream stream = new ByteArrayInputStream(this.rawData);

		byte[] header = ByteUtil.readBytes(stream, 4);
		if (!ByteUtil.bytesEqual(header, PacketBase.headerBytes)) {
			return downstream;
		}

		header = ByteUtil.readBytes(stream, 4);
		// Version byte; 2, 3 or 4 decide how many fields skipHeaderFields reads.
		int maxVer = stream.read();

		this.cryptType = (byte) stream.read();

		header = ByteUtil.readBytes(stream, 4);

		// offset holds the flag bits. 256 marks a ping; 16, 32, 64, 128 and 1024 are stored; 512
		// sets CmdCapability; 2, 4 and 8 choose decompression later.
		int offset = ByteUtil.bytesToInt(header);

		if ((this.ping = BaseUtils.Bits.hasFlag(offset, 256))) {
			LogDispatcher.info("Parser", "this is ping request");
			return downstream;
		}

		this.flag16 = BaseUtils.Bits.hasFlag(offset, 16);
		this.flag32 = BaseUtils.Bits.hasFlag(offset, 32);
		this.flag64 = BaseUtils.Bits.hasFlag(offset, 64);

		CmdCapability.getInstance().setSupported(BaseUtils.Bits.hasFlag(offset, 512));
		this.flag128 = BaseUtils.Bits.hasFlag(offset, 128);
		this.flag1024 = BaseUtils.Bits.hasFlag(offset, 1024);

		header = ByteUtil.readBytes(stream, 4);

		byte[] uinStr = new byte[8];
		ByteUtil.readInto(stream, uinStr, 0, uinStr.length);
		long uin = ByteUtil.bytesToLong(uinStr);
		this.uin = uin;

		byte[] b2Len = new byte[2];
		ByteUtil.readInto(stream, b2Len, 0, b2Len.length);
		int b2Size = ByteUtil.shortBytesToInt(b2Len);
		// The length is checked against the bytes left, so a bad header cannot ask for an
		// oversized or truncated key.
		if (b2Size < 0 || b2Size > stream.available()) {
			LogDispatcher.error("Parser", "invalid B2 length: " + b2Size);
			return downstream;
		}

		b2Key = new byte[b2Size];
		ByteUtil.readInto(stream, b2Key, 0, b2Key.length);

		Cryptor cryptor = createCryptor(cryptType, uin);

		if (cryptor == null) {
			LogDispatcher.error("Parser", "createCryptor fail");
			return downstream;
		}

		// fixed header: tag(4) + 4 + version(1) + crypt type(1) + flags(4) + 4 + uin(8) + B2 length(2), then B2
		int dataOffset = skipHeaderFields(stream, b2Size + 28, maxVer);

		// Example: version 3 with a 16-byte B2 gives 28 + 16 + 8 = 52, so decryption starts at
		// byte 52.
		downstream = decodePayload(rawData, dataOffset, cryptor, uin, offset);
		// fall back to the header's seq when the body carries none
		if (downstream != null && maxVer > 2 && downstream.Seq != this.seq && downstream.Seq < 1) {
			downstream.Seq = this.seq;
		}
		return downstream;
	}

	private int skipHeaderFields(ByteArrayInputStream stream, int offset, int maxVer) {
		byte[] header;
		// Version 2 skips one four-byte field. Versions 3 and 4 skip one and read the sequence
		// number. Other versions add nothing and leave seq as it was from an earlier packet.
		switch (maxVer) {
		case 2:
			header = ByteUtil.readBytes(stream, 4);
			offset += 4;
			break;
		case 3:
		case 4:
			header = ByteUtil.readBytes(stream, 4);
			header = ByteUtil.readBytes(stream, 4);
			this.seq = ByteUtil.bytesToInt(header);
			offset += 4 + 4;
			break;
		}
		return offset;
	}

	private QmfDownstream decodePayload(byte[]rawData, int dataOffset, Cryptor cryptor, long uin, int flags) {
		QmfDownstream ret = null;
		// The offset is checked before copying; an offset equal to the length gives an empty
		// payload.
		if (dataOffset < 0 || dataOffset > rawData.length) {
			LogDispatcher.error("Parser", "invalid data offset: " + dataOffset);
			return ret;
		}
		if (cryptor != null) {
			byte[] encryptData = new byte[rawData.length - dataOffset];
			System.arraycopy(this.rawData, dataOffset, encryptData, 0, rawData.length - dataOffset);
			byte[] decryptedData = cryptor.decrypt(encryptData);
			if (decryptedData != null) {
				// Bit 2 turns on decompression, then bit 8 takes priority over bit 4, so a packet
				// with both set uses ZIP.
				if (BaseUtils.Bits.hasFlag(flags, 2)) {
					byte[] unzipedData;
					if (BaseUtils.Bits.hasFlag(flags, 8)) {
						unzipedData = CompressionFactory.create(CompressionFactory.METHOD.ZIP).decompress(decryptedData);
					} else if (BaseUtils.Bits.hasFlag(flags, 4)) {
						unzipedData = CompressionFactory.create(CompressionFactory.METHOD.SNAPPY).decompress(decryptedData);
					} else {
						unzipedData = CompressionFactory.create(CompressionFactory.METHOD.NONE).decompress(decryptedData);
					}
					ret = PbUtil.decode(QmfDownstream.class, unzipedData);
				} else {
					ret = PbUtil.decode(QmfDownstream.class, decryptedData);
				}
			}
		}
		return ret;
	}

	public void setRawData(byte[] rawData) {
		this.rawData = rawData;
	}

	/**
	 * Type 1 decrypts with a B2 ticket's key. It tries the current ticket whose B2 equals the
	 * packet's, then the previous ticket, and otherwise falls back to the current ticket. Type 2
	 * gives PlainCryptor, type 3 uses the A2 ticket's secret, and any other type gives
	 * EmptyCryptor. A missing ticket or key leaves null, which parseDownstream treats as failure.
	 */
	public Cryptor createCryptor(byte cryptType, long uin) {
		Cryptor cryptor = null;
		if (cryptType == 1) {
            if (this.b2Key == null) {
                LogDispatcher.error("Parser", "create Cryptor fail B2 is NULL");
            } else {
				B2Ticket currentB2 = LoginStateChecker.getB2Ticket(uin);
				B2Ticket oldB2 = LoginStateChecker.getOldB2Ticket(uin);
				if (currentB2 != null && Arrays.equals(this.b2Key, currentB2.getB2())) {                //use current b2
                    if (currentB2.getKey() != null) {
                        cryptor = new TicketCryptor(cryptType, currentB2.getKey());
                    }
                } else if (oldB2 != null && Arrays.equals(this.b2Key, oldB2.getB2())) {         //use old b2
                    LogDispatcher.error("Parser", "B2 change, use old B2 ticket!");
                    if (oldB2.getKey() != null) {
                        cryptor = new TicketCryptor(cryptType, oldB2.getKey());
                    }
                } else {                                                                    //no match, use current b2
                    LogDispatcher.error("Parser", "B2 not match use new B2 ticket!");
                    if (currentB2 != null && currentB2.getKey() != null) {
                        cryptor = new TicketCryptor(cryptType, currentB2.getKey());
                    }
                }
            }
		} else {
			A2Ticket currentB2;
			if (cryptType == 2) {
				cryptor = new PlainCryptor();
			} else if (cryptType == 3) {
				currentB2 = LoginStateChecker.getA2Ticket(uin);
				if (currentB2 != null && currentB2.getSecret() != null) {
					cryptor = new TicketCryptor(cryptType, currentB2.getSecret());
				}
			} else {
				cryptor = new EmptyCryptor();
			}
		}

		return cryptor;
	}

	/**
	 * Rebuilds a cryptor from the crypt type, uin and B2 key of the last parsed packet. Before any
	 * parse this means type 1 with uin 0 and no B2 key, which gives null.
	 */
	public Cryptor getCryptor() {
		return this.createCryptor(this.cryptType, this.uin);
	}

	public boolean isFlag128() {
		return this.flag128;
	}

	public boolean isFlag1024() {
		return this.flag1024;
	}
}
