/*
 * Packs an object into an Intent and unpacks it again through IpcProcessor implementations,
 * identified across the trip by processor class name. One shared instance keeps an ordered list of
 * built-in processors and a name-to-processor map that grows when an annotated or received name is
 * not yet known. Packing stores the chosen processor's name and its Bundle as two extras.
 * Unpacking reads both back, creates the named processor by reflection if needed and lets it
 * rebuild the object.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class IpcDispatcher
{
	public final List<IpcProcessor> processors = new LinkedList<IpcProcessor>(Arrays.asList(new FirstIpcProcessor(), new SecondIpcProcessor(), new ThirdIpcProcessor(), new FourthIpcProcessor(), new FifthIpcProcessor(), new SixthIpcProcessor(), new SeventhIpcProcessor(), new EighthIpcProcessor()));
	public final Map<String,IpcProcessor> processorsByName=new HashMap<String, IpcProcessor>();

	/**
	 * The holder class delays building the instance until getInstance first runs.
	 */
	public static class SingletonHolder
	{
		public static final IpcDispatcher instance=new IpcDispatcher();
		public static IpcDispatcher getInstance()
		{
			return instance;
		}
	}

	static public IpcDispatcher getInstance(){
		return SingletonHolder.getInstance();
	}

	public IpcDispatcher()
	{
		for(IpcProcessor proc : processors) {
			processorsByName.put(proc.getClass().getName(),proc);
		}
	}

	public boolean packToIntent(Intent intent, Object obj)
	{
		if(intent==null || obj==null)return false;

		Bundle data=new Bundle();
		IpcProcessorRef processorRefAnn=obj.getClass().getAnnotation(IpcProcessorRef.class);

		// The processor named by @IpcProcessorRef is tried first; if it cannot be created, throws
		// or returns false, the ordered list below is still tried.
		if(processorRefAnn!=null) {
			Class<? extends IpcProcessor> processorClass=processorRefAnn.processor();
			String       processorClassName=processorClass.getName();
			if(!processorsByName.containsKey(processorClassName)) {
				try {
					processorsByName.put(processorClassName,processorClass.newInstance());
				} catch(Exception e) {
					e.printStackTrace();
				}
			}
			IpcProcessor processor=processorsByName.get(processorClassName);
			boolean      packed=false;
			if(processor!=null) {
				try {
					if(processor.pack(data,obj)) {
						intent.putExtra("leb_ipc_processor_name",processor.getClass().getName());
						intent.putExtra("leb_ipc_bundle",data);
						packed=true;
					}
				} catch(Exception e) {
					e.printStackTrace();
				}
			}

			if(packed)return true;

		}

		// The same Bundle goes to every attempt, so entries written by a processor that returned
		// false stay in it; the first processor to return true wins.
		for(IpcProcessor proc : processors) {
			try {

				if(proc.pack(data,obj)) {
					intent.putExtra("leb_ipc_processor_name",proc.getClass().getName());
					intent.putExtra("leb_ipc_bundle",data);
					return true;
				}

			} catch(Exception e) {
				e.printStackTrace();
			}
		}

		return false;
	}

	public Object unpackFromIntent(Intent intent)
	{
		if(intent==null)return null;

		String processorName=intent.getStringExtra("leb_ipc_processor_name");
		Bundle data=intent.getBundleExtra("leb_ipc_bundle");
		if(processorName==null || processorName.length()==0 || data==null)return null;

		if(!processorsByName.containsKey(processorName)) {
			try {
				// initialize=false loads the class without running its static initialisers, and a
				// class that is not an IpcProcessor is never instantiated.
				Class<?> processorClass=Class.forName(processorName,false,IpcDispatcher.class.getClassLoader());
				if(IpcProcessor.class.isAssignableFrom(processorClass)) {
					processorsByName.put(processorName,processorClass.asSubclass(IpcProcessor.class).newInstance());
				}
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		IpcProcessor processor=processorsByName.get(processorName);

		if(processor==null)return null;
		try {
			return processor.unpack(data);
		} catch(Exception e) {
			e.printStackTrace();
		}

		return null;
	}

}
